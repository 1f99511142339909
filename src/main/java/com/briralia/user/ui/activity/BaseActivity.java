/*
 * Shared base screen for the app's activities. onCreate hides the title bar and sets up
 * swipe-to-go-back through SwipeBackManager, and onPostCreate and onDestroy pass the matching
 * lifecycle calls on to it. Subclasses call the show helpers and setCenterTitle after
 * setContentView to reveal parts of a shared title bar by view id. Page changes get slide
 * animations: startActivity plays the push pair, while exitActivity and the back key finish with
 * the right pair. getResources pins the configuration to defaults, so text size ignores the system
 * font scale.
 */
package com.briralia.user.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briralia.user.R;
import com.briralia.user.swipebackhelper.SwipeBackManager;

public class BaseActivity extends AppCompatActivity{

    protected BaseActivity self = this;

    /**
     * Read only in initSwipeBack during onCreate, so setSwipeBackEnabled affects the page only
     * when called before super.onCreate runs; later calls just change this field.
     */
    private boolean swipeBackEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, so it comes before
        // super.onCreate and before the subclass calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        initSwipeBack();
    }

    private void initSwipeBack() {
        SwipeBackManager.onCreate(this);       //在super.onCreate(savedInstanceState);方法之后调用
        // Configures the page registered just above and adds a SwipeBackCallback as its listener;
        // the numbers go to the swipe library as given.
        SwipeBackManager.getCurrentPage(this)
                .setSwipeBackEnable(swipeBackEnabled)
                .setSwipeEdgePercent(0.2f)
                .setSwipeSensitivity(0.5f)
                .setScrimColor(Color.BLACK)
                .setClosePercent(0.8f)
                .setSwipeRelateEnable(false)
                .setSwipeRelateOffset(500)
                .addListener(new SwipeBackCallback(this));
    }

    public void setSwipeBackEnabled(boolean swipeBackEnabled) {
        this.swipeBackEnabled = swipeBackEnabled;
    }

    /**
     * 显示标题
     *
     * @param string
     */

    protected void setCenterTitle(String string) {
        TextView titleTextView = (TextView) findViewById(R.id.title_center_txt);
        // The left button is shown along with the title, so the layout must hold btn_left; a
        // missing title view is simply skipped.
        findViewById(R.id.btn_left).setVisibility(View.VISIBLE);
        if (null != titleTextView) {
            titleTextView.setText(string);
        }
    }

    /**
     * 显示右边右边按钮
     *
     * @param text
     */
    protected Button showRightButtonWithText(String text) {
        Button rightBtn = (Button) findViewById(R.id.btn_right);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(text);
        return rightBtn;
    }

    /**
     * 显示标题搜索框
     *
     * @return
     */
    protected EditText showTitleEditText() {
        EditText edtSearchs = (EditText) findViewById(R.id.title_center_et);
        edtSearchs.setVisibility(View.VISIBLE);
        return edtSearchs;
    }

    /**
     * 显示左边按钮
     */
    protected LinearLayout showLeftButton() {
        LinearLayout llBack = (LinearLayout) findViewById(R.id.btn_left);
        llBack.setVisibility(View.VISIBLE);
        return llBack;
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        // setToDefaults puts fontScale back to 1, and this runs on every getResources call, so a
        // system font-size change never reaches the app's text.
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Same as showRightButtonWithText but keeps the text the layout set.
     */
    protected Button showRightButton() {
        Button rightBtn = (Button) findViewById(R.id.btn_right);
        rightBtn.setVisibility(View.VISIBLE);
        return rightBtn;
    }

    /**
     * 关闭当前页
     */
    public void exitActivity() {
        // finish comes first, then the transition override, which sets the animation for this
        // closing.
        finish();
        overrideSlideTransition(this);
    }

    /**
     * 关闭页面时的滑动动画
     *
     * @param context
     */

    public static void overrideSlideTransition(Context context) {

        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, exitActivity finishes with the slide-out pair; the event is still passed to
        // super afterwards.
        if( keyCode == KeyEvent.KEYCODE_BACK ){
            exitActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Applies to every startActivity(Intent) call from a subclass, so new pages come in with
        // the push animation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Passes the end of creation to SwipeBackManager, matching its onCreate call in
        // initSwipeBack.
        SwipeBackManager.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells SwipeBackManager this page is destroyed, the last of its three lifecycle calls.
        SwipeBackManager.onDestroy(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
