/*
 * Binds comments to rows showing user name, content, formatted add time and a head image, reusing
 * views through a CommentHolder in each row's tag.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briralia.user.R;
import com.briralia.user.utils.DateUtils;
import com.briralia.user.wapi.bean.CommentBean;

public class CommentAdapter extends BaseListAdapter<CommentBean> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentHolder holder;
        // Inflation and view lookups run only for new rows; recycled rows return their holder from
        // the tag.
        if (convertView == null) {
            holder = new CommentHolder(this);
            convertView = inflater.inflate(R.layout.item_pj, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_pj_detail);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_username);
            holder.headView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_user_head_img);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }
        CommentBean bean = items.get(position);


        //set data
        holder.nameView.setText(bean.getUser_name());
        holder.contentView.setText(bean.getContent());
        // The raw add time is turned into display text by the shared DateUtils instance.
        holder.dateView.setText(DateUtils.getInstance().formatTimestamp(bean.getAdd_time()));
        // Every row gets the empty URI, so no head image from a recycled row remains.
        holder.headView.setImageURI(Uri.EMPTY);


        return convertView;
    }
}
