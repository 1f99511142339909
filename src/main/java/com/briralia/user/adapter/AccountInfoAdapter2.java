/*
 * Fills one four-column row for each AccountInfoBean: paid time, a process-type label, amount and
 * a paid/unpaid label. getView inflates item_four_col only when the list passes no recycled view.
 * It then caches the four TextViews in an AccountInfoHolder2 kept as the view's tag. On reuse it
 * reads that holder back, and every call rebinds all four columns from the item at the requested
 * position.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briralia.user.R;
import com.briralia.user.wapi.bean.AccountInfoBean;

public class AccountInfoAdapter2 extends BaseListAdapter<AccountInfoBean> {
    public AccountInfoAdapter2(Context context) {
        super(context);
    }
    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        AccountInfoHolder2 tempHolder;
        if(convertview == null){
            tempHolder = new AccountInfoHolder2(this);
            convertview = inflater.inflate(R.layout.item_four_col,null);
            tempHolder.column1 = (TextView)convertview.findViewById(R.id.tv_col1);
            tempHolder.column2 = (TextView)convertview.findViewById(R.id.tv_col2);
            tempHolder.column3 = (TextView)convertview.findViewById(R.id.tv_col3);
            tempHolder.column4 = (TextView)convertview.findViewById(R.id.tv_col4);
            convertview.setTag(tempHolder);
        }else{
            tempHolder = (AccountInfoHolder2)convertview.getTag();
        }
        AccountInfoBean infoBean = items.get(position);
        tempHolder.column1.setText(infoBean.getPaid_time());
        // Process type "1" shows 退款 (refund), and any other value shows 预付费 (prepaid). Column 4
        // below works the same way: is_paid "1" shows 已付款 (paid), anything else 未付款 (unpaid).
        tempHolder.column2.setText(infoBean.getProcess_type().equals("1")? "退款":"预付费");
        tempHolder.column3.setText(infoBean.getAmount());
        tempHolder.column4.setText(infoBean.getIs_paid().equals("1")? "已付款":"未付款");
        return convertview;
    }
}
