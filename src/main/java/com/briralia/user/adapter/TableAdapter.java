/*
 * Shows each String[] item as one table row of columnCount equal-width text cells. A new row takes
 * its cells from a TableHolder and adds them to the inflated layout, which is cast to ViewGroup.
 * The holder is then stored as the tag for reuse.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.briralia.user.R;

public class TableAdapter extends BaseListAdapter<String[]> {
    int columnCount = 0;
    public TableAdapter(Context context,int columncount) {
        super(context);
        this.columnCount = columncount;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        TableHolder holder;
        if(convertview == null){
            holder = new TableHolder(this);
            convertview = inflater.inflate(R.layout.msg_item_tableview,null);
            for(int i = 0 ;i < columnCount;i++){
                ((ViewGroup)convertview).addView(holder.columns[i]);
            }
            convertview.setTag(holder);
        }else{
            holder = (TableHolder)convertview.getTag();
        }
        for(int i = 0 ;i < columnCount;i++){
            // Cells past the array's end are set to an empty string. For example, {"a","b"} in a
            // three-column table shows a, b and a blank cell, while array entries beyond
            // columnCount are not shown.
            holder.columns[i].setText(i < items.get(position).length ? items.get(position)[i] : "");
        }
        return convertview;
    }
}
