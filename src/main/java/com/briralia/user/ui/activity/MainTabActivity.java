/*
 * Hosts the app's four bottom tabs, each backed by the fragment at the same index as its radio
 * button. onCheckedChanged lets tab 0 through but sends the other tabs to LoginActivity when
 * nobody is logged in, and onActivityResult then opens the tab that was asked for. selectTab adds,
 * shows and hides fragments in one transaction, and currentIndex remembers the shown tab. The
 * static instance gives other code a handle for selectTab or dropLoginTabs, and the back key needs
 * two presses within two seconds to quit.
 */
package com.briralia.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.session.SessionStore;
import com.briralia.user.ui.activity.login.LoginActivity;
import com.briralia.user.ui.fragment.CartFragment;
import com.briralia.user.ui.fragment.MineFragment;
import com.briralia.user.ui.fragment.NzFragment;
import com.briralia.user.ui.fragment.ShopFragment;

import java.util.ArrayList;

public class MainTabActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    RadioGroup tabGroup;
    RadioButton shopTab;
    RadioButton nzTab;
    RadioButton cartTab;
    RadioButton mineTab;
    FrameLayout contentFrame;
    /**
     * The order matches the radio buttons' child order, because selectTab reads fragments.get(idx)
     * for each child, so the list needs at least as many entries as tabGroup has children.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to pause.
     */
    private int currentIndex = -1;
    private static MainTabActivity instance = null;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                // Index 0 is the only tab that opens without a login.
                if (i != 0 && !SessionStore.isLoggedIn()) {
                    navigateToLogin(i);
                } else {
                    selectTab(i);
                }
                return;
            }
        }
    }

    private void navigateToLogin(int i) {
        // Clicking tab 0 moves the check back there, which calls onCheckedChanged again and shows
        // tab 0 while the login runs; the wanted index travels in the intent.
        tabGroup.getChildAt(0).performClick();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("dataBean", i);
        // onActivityResult matches request code 111 to reopen the tab.
        startActivityForResult(intent, 111);
    }

    public static MainTabActivity getInstance() {
        return instance;
    }

    private void initViews() {
        tabGroup = (RadioGroup) findViewById(R.id.tabs_rg);
        tabGroup.setOnCheckedChangeListener(this);
        shopTab = (RadioButton) findViewById(R.id.tab_shop);
        nzTab = (RadioButton) findViewById(R.id.tab_nz);
        cartTab = (RadioButton) findViewById(R.id.tab_cart);
        mineTab = (RadioButton) findViewById(R.id.tab_mine);
        contentFrame = (FrameLayout) findViewById(R.id.realtabcontent);
    }

    private void initFragments() {
        fragments.add(new ShopFragment());
        fragments.add(new NzFragment());
        fragments.add(new CartFragment());
        fragments.add(new MineFragment());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tab fragments are made anew below, so a recreated activity does not restore the old ones.
        super.onCreate(null);
        setContentView(R.layout.activity_main_tab);

        initViews();
        initFragments();

        selectTab(0);
        instance = this;
    }


    public void selectTab(int i) {
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.tabs_rg);
        if (i < 0 || i >= radioGroup.getChildCount()) {
            return;
        }
        if (currentIndex == i) {
            return;
        }
        if (currentIndex >= 0) {
            // The old fragment gets onPause called by hand, because hide only changes its
            // visibility.
            fragments.get(currentIndex).onPause();
        }

        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Resources res = this.getResources();
        int selectedColor = res.getColor(R.color.tab_text_color_on);
        int normalColor = res.getColor(R.color.tab_text_color_off);

        // Example: with tab 0 shown, selecting 2 adds fragment 2 if it is new and shows it, hides
        // 0, and skips 1 and 3 if they were never added; tab 2 gets the on colour and the rest the
        // off colour.
        for (int idx = 0; idx < radioGroup.getChildCount(); idx++) {
            Fragment fragment = fragments.get(idx);
            RadioButton childView = (RadioButton) radioGroup.getChildAt(idx);
            if (idx == i) {
                if (fragment.isAdded()) {
                    // An already added fragment is only shown again, so its onResume is called by
                    // hand.
                    fragment.onResume();
                } else {
                    ft.add(R.id.realtabcontent, fragment);
                }
                ft.show(fragment);
                childView.setTextColor(selectedColor);
            } else {
                // Only an added fragment is hidden: hiding one that was never added would attach it.
                if (fragment.isAdded()) ft.hide(fragment);
                childView.setTextColor(normalColor);
            }
        }

        ft.commit();
        // currentIndex is set before the button is checked: setChecked fires onCheckedChanged,
        // which calls selectTab(i) again, and that call returns at once because the index already
        // matches.
        currentIndex = i;
        RadioButton target = (RadioButton) radioGroup.getChildAt(i);
        if (!target.isChecked()) {
            target.setChecked(true);
        }

    }

    /**
     * After a log out the tabs that need a login are dropped and made anew, so the next user's tabs
     * load that user's data.
     */
    public void dropLoginTabs() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Starts at 1, so tab 0 keeps its fragment.
        for (int i = 1; i < fragments.size(); i++) {
            if (fragments.get(i).isAdded()) ft.remove(fragments.get(i));
        }
        ft.commit();
        // The new instances are added by the next selectTab that reaches them.
        fragments.set(1, new NzFragment());
        fragments.set(2, new CartFragment());
        fragments.set(3, new MineFragment());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    // Login is checked again before switching; a missing extra means tab 0.
                    if (SessionStore.isLoggedIn())//测试登录状态
                        selectTab(data.getIntExtra("dataBean", 0));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 友盟统计分析，仿照这个格式，可以在各个Activity中添加
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Static, so the last press time outlives this activity instance.
     */
    private static long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long cur = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the toast; one at 11500 ms is 1500 ms later and
            // finishes, while one at 12500 ms shows the toast again and restarts the window.
            if (cur - lastBackPressTime <= 2 * 1000) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出程序！", Toast.LENGTH_SHORT).show();
                lastBackPressTime = cur;
            }
            // The back press is consumed, so the default back handling never runs; other keys
            // return false without calling super.
            return true;
        } else {
            return false;
        }
    }

}
