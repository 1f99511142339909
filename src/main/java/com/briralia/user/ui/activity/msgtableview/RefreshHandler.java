/*
 * Handler that turns a message whose what is 1 into a reload of the owning table screen's rows.
 */
package com.briralia.user.ui.activity.msgtableview;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {  
	
	final  TableViewActivity activity;
	
	RefreshHandler(TableViewActivity activity) {
		this.activity = activity;
	}
	
    @Override  
    public void handleMessage(Message msg) {  
          
        switch (msg.what) {  
            // This is the code requestRefresh sends; any other code is dropped.
            case 1:  
            	activity.loadData();
                break;  
        }  
    }  
}
