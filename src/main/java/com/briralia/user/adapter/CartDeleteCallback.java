/*
 * Lets the cart's owner remove an entry given its rec id.
 */
package com.briralia.user.adapter;

public interface CartDeleteCallback {
    void onDelete(String recId);
}
