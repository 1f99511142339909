/*
 * Lists FriendListActivity.ExtUserBean entries, each with a head image and user name, in a mode
 * fixed at construction. Mode 2 shows a send button that opens AddTaskActivity for that row's user
 * through SendTaskClickListener; mode 1 shows a check box. Every bind attaches a fresh
 * CheckChangeListener before syncing the box to the bean, so user toggles reach the hosting
 * context as item clicks. Rows are recycled through a FriendHolder kept as the view tag.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briralia.user.R;
import com.briralia.user.ui.activity.task.FriendListActivity;

public class FriendListAdapter extends BaseListAdapter<FriendListActivity.ExtUserBean> {
    // 2: each row shows a send button, 1: each row shows a check box
    private int mode = 2;
    public FriendListAdapter(Context context,int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        FriendHolder holder;
        if(convertview == null) {
            holder = new FriendHolder(this);
            convertview = inflater.inflate(R.layout.item_friend_list, null);
            holder.sendButton = (Button) convertview.findViewById(R.id.btn_send_task);
            holder.username = (TextView) convertview.findViewById(R.id.tv_username);
            holder.headImage = (SimpleDraweeView) convertview.findViewById(R.id.sdv_head_img);
            holder.checkBox = (CheckBox)convertview.findViewById(R.id.cb_choose);
            convertview.setTag(holder);
        }else {
            holder = (FriendHolder)convertview.getTag();
        }
        final FriendListActivity.ExtUserBean userBean = items.get(position);
        if (mode == 2){
            holder.sendButton.setVisibility(View.VISIBLE);
            // A new listener is made on each bind so the button carries this row's bean. A
            // recycled row's old listener would otherwise start a task for the user it showed
            // before.
            holder.sendButton.setOnClickListener(new SendTaskClickListener(this,userBean));
        }else if (mode == 1){
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        // A recycled check box still holds the listener built for its previous position, so the
        // listener is replaced here. This must happen before setChecked, so the sync below is seen
        // by the new listener, which ignores it because the state matches the bean.
        holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this,holder,position,viewGroup));
        holder.checkBox.setChecked(userBean.isCheck());
        holder.username.setText(userBean.getUser_name());
        holder.headImage.setImageURI(userBean.getHeadimg()==null?Uri.EMPTY:Uri.parse(userBean.getHeadimg()));
        return convertview;
    }
}
