/*
 * Receives order ids from an order row's operate and delete buttons.
 */
package com.briralia.user.adapter;

public interface OrderActionCallback {
    void onOperate(String orderId);
    void onDelete(String orderId);
}
