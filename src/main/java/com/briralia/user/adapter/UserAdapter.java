/*
 * Binds each FriendListActivity.ExtUserBean to a simple row of head image and user name, using
 * layout_user_item. A row is inflated and its two views cached in a UserHolder tag only when no
 * recycled view is passed. Every call then rebinds both fields.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briralia.user.R;
import com.briralia.user.ui.activity.task.FriendListActivity;

public class UserAdapter extends BaseListAdapter<FriendListActivity.ExtUserBean>{
    public UserAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder holder;
        if(convertView == null){
            holder = new UserHolder(this);
            convertView = inflater.inflate(R.layout.layout_user_item,null);
            holder.headImage = (SimpleDraweeView) convertView.findViewById(R.id.sdv_head_img);
            holder.username = (TextView)convertView.findViewById(R.id.tv_username);
            convertView.setTag(holder);
        }else{
            holder = (UserHolder)convertView.getTag();
        }
        FriendListActivity.ExtUserBean userBean = items.get(position);
        // A null headimg is bound as Uri.EMPTY instead of being parsed, so the image view is still
        // reset on every bind of a recycled row.
        holder.headImage.setImageURI(userBean.getHeadimg() == null ? Uri.EMPTY:Uri.parse(userBean.getHeadimg()));
        holder.username.setText(userBean.getUser_name());
        return convertView;
    }
}
