/*
 * Caches a menu row's name, root layout and two edge-line views, which applyStyle recolors on each
 * bind.
 */
package com.briralia.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class ShopTypeMenuHolder {

    TextView nameView;
    LinearLayout rootLayout;
    View leftLine;
    View rightLine;
    final ShopTypeMenuAdapter owner;

    ShopTypeMenuHolder(ShopTypeMenuAdapter owner) {
        this.owner = owner;
    }
}
