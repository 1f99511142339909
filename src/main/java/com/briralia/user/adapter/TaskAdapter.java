/*
 * Binds each TaskBean to a row with a head image, the task content and its time, using the
 * item_nz_task layout. Views are found once per inflated row and cached in a TaskHolder tag.
 * Recycled rows take the holder from the tag and have all three fields rebound.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briralia.user.R;
import com.briralia.user.wapi.bean.TaskBean;

public class TaskAdapter extends BaseListAdapter<TaskBean> {
	
	public TaskAdapter(Context context) {
		super(context); 
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		TaskHolder tempHolder;
		if(convertview == null){
			tempHolder =new TaskHolder(this);
			convertview = inflater.inflate(R.layout.item_nz_task,null);
			tempHolder.imageView = (SimpleDraweeView)convertview.findViewById(R.id.sdv_head_img);
			tempHolder.nameView = (TextView)convertview.findViewById(R.id.tv_task_name);
			tempHolder.timeView = (TextView)convertview.findViewById(R.id.tv_time);
			convertview.setTag(tempHolder);
		}else{
			tempHolder= (TaskHolder)convertview.getTag();
		}
		TaskBean taskBean = items.get(position);
		// A null head image address binds as Uri.EMPTY rather than going through Uri.parse, so a
		// recycled row's old picture is still replaced.
		tempHolder.imageView.setImageURI(taskBean.getHeadimg() == null ? Uri.EMPTY : Uri.parse(taskBean.getHeadimg()));
		tempHolder.nameView.setText(taskBean.getContent());
		tempHolder.timeView.setText(taskBean.getTime());
		return convertview;
	}

}
