/*
 * Handles push broadcasts whose "method" extra is "method_bind" by storing both ids in
 * SessionStore and then starting PushRegisterTask with them; any other method is ignored.
 */
package com.briralia.user.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briralia.user.session.SessionStore;
import com.briralia.user.task.PushRegisterTask;

/**
 * 描述:百度推送消息接收. 绑定成功后保存 channel id 和 user id (注销推送时要用), 并向服务器注册推送.
 */
public class PushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The literal is the receiver of equals, so a missing "method" extra gives false instead
		// of a NullPointerException.
		if ("method_bind".equals(intent.getStringExtra("method"))) {
			String channelId = intent.getStringExtra("channel_id");
			String userId = intent.getStringExtra("user_id");
			SessionStore.setPushChannelId(channelId);
			SessionStore.setPushUserId(userId);
			new PushRegisterTask(channelId, userId, true).executeParallel("");
		}
	}
}
