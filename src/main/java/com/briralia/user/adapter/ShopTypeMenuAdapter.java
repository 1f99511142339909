/*
 * Binds categories to a menu list, reusing a ShopTypeMenuHolder from each row's tag. Each entry's
 * isSelected flag picks the row style: applyStyle recolors the left line, right line and root
 * backgrounds, with one color set for selected rows and another for the rest. Selection lives in
 * the items, so the caller changes the flags and refreshes the list for the styles to follow.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briralia.user.R;
import com.briralia.user.ui.activity.shop.ShopTypeActivity;

public class ShopTypeMenuAdapter extends BaseListAdapter<ShopTypeActivity.CatBeanExt> {

    public ShopTypeMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopTypeMenuHolder holder;
        if (convertView == null) {
            holder = new ShopTypeMenuHolder(this);
            convertView = inflater.inflate(R.layout.item_shop_type_menu, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_type_name);
            holder.leftLine = convertView.findViewById(R.id.view_left_line);
            holder.rightLine = convertView.findViewById(R.id.view_right_line);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.ll_root);
            convertView.setTag(holder);
        } else {
            holder = (ShopTypeMenuHolder) convertView.getTag();
        }
        ShopTypeActivity.CatBeanExt catBeanExt = items.get(position);


        //set data
        holder.nameView.setText(catBeanExt.getCat_name());

        // Style is set on every bind, not only at inflation, because a recycled row may carry the
        // look of a differently selected entry.
        applyStyle(catBeanExt.isSelected(),holder);

        return convertView;
    }

    /**
     * Both branches set all three backgrounds, so nothing from a row's earlier state survives.
     */
    private void applyStyle(boolean isSelected,ShopTypeMenuHolder holder) {
        // E.g. unselected gives white left line and root with cut_line on the right; selected
        // gives addCartBtnBg on the left and backgroundColor on the right and root.
        if(!isSelected){
            Drawable leftLineBg=getContext().getResources().getDrawable(R.color.white);
            holder.leftLine.setBackground(leftLineBg);
            Drawable rightLineBg=getContext().getResources().getDrawable(R.color.cut_line);
            holder.rightLine.setBackground(rightLineBg);
            Drawable rootLayoutBg=getContext().getResources().getDrawable(R.color.white);
            holder.rootLayout.setBackground(rootLayoutBg);
        }else{
            Drawable leftLineBg=getContext().getResources().getDrawable(R.color.addCartBtnBg);
            holder.leftLine.setBackground(leftLineBg);
            Drawable rightLineBg=getContext().getResources().getDrawable(R.color.backgroundColor);
            holder.rightLine.setBackground(rightLineBg);
            Drawable rootLayoutBg=getContext().getResources().getDrawable(R.color.backgroundColor);
            holder.rootLayout.setBackground(rootLayoutBg);
        }
    }
}
