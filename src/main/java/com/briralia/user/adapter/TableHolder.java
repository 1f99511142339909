/*
 * Builds the cell TextViews for one TableAdapter row, one per column, each inflated from
 * msg_tableview_textview. It reads columnCount from the adapter, which the adapter's constructor
 * sets before any holder is made.
 */
package com.briralia.user.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briralia.user.R;

public class TableHolder{
    TextView[] columns ;
    final TableAdapter adapter;

    public TableHolder(TableAdapter tableAdapter) {
        this.adapter = tableAdapter;
        createColumns();
    }

    private void createColumns() {
        columns = new TextView[adapter.columnCount];
        // Width 0 with weight 1.0 gives each cell an equal share of the row's width. One params
        // object is shared by all cells of the row.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
        for(int i = 0;i < adapter.columnCount;i++){
            columns[i] = (TextView)adapter.inflater.inflate(R.layout.msg_tableview_textview,null);
            columns[i].setLayoutParams(param);
        }
    }
}
