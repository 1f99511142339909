/*
 * Task tab: its title bar's icon button opens FriendListActivity, and a FragmentTabContent built
 * in the constructor is given two NzItemFragment tabs, each described by a FragmentItemBean with a
 * title and an "id" bundle. On every attach the tab list is rebuilt and a transaction replaces
 * R.id.fl_content with that container, before this fragment's own view exists; the title bar is
 * set up later in onViewCreated.
 */
package com.briralia.user.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.ui.activity.task.FriendListActivity;
import com.briralia.user.ui.fragment.item.FragmentItemBean;
import com.briralia.user.ui.fragment.item.FragmentTabContent;
import com.briralia.user.ui.fragment.item.NzItemFragment;

import java.util.ArrayList;

/**
 * 功能:任务界面
 */
public class NzFragment extends BaseFragment implements View.OnClickListener
{
    FragmentTabContent tabContent;
    ArrayList<FragmentItemBean> tabItems = new ArrayList<>();
    String title = "";
    String subtitle = "";

    /**
     * The container is made once here, so the same instance serves every attach.
     */
    public NzFragment()
    {
        super();
        tabContent = new FragmentTabContent();
    }

    /**
     * Each tab gets a fresh bundle holding only its id; items are appended in call order.
     */
    private void addTab(int id, String content, NzItemFragment fragment)
    {
        FragmentItemBean item = new FragmentItemBean();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        item.setBundle(bundle);
        item.setFragment(fragment);
        item.setTitle(content);
        tabItems.add(item);
    }

    private void initViews(View view)
    {
        // Needs this fragment's view, so it runs from onViewCreated rather than in onAttach with
        // the tabs.
        setCenterTitle(getString(R.string.nz));
        ImageButton btn = this.getRightImageButton();
        btn.setOnClickListener(this);
    }

    private void addDefaultTabs()
    {
        // Tab 1 is the in-progress task list and tab 2 the completed one, as their titles say. A
        // later attach makes them anew.
        tabItems.clear();
        addTab(1, "进行中的任务", new NzItemFragment());
        addTab(2, "已完成的任务", new NzItemFragment());
    }

    private void showTabs()
    {
        tabContent.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", tabItems);
        // An added container already holds tabItems, which is filled anew in place.
        if (!tabContent.isAdded()) tabContent.setArguments(bundle);
        // commit schedules the replace instead of running it at once, so the container arrives
        // after onAttach returns.
        getFragmentManager().beginTransaction().replace(R.id.fl_content, tabContent).commit();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Runs on every attach; tabItems is filled before the list is handed over.
        addDefaultTabs();
        showTabs();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ibtn_right:
                Intent i = new Intent(getActivity(), FriendListActivity.class);
                // The int 2 goes under "dataBean", the same key and value MineFragment passes to
                // its address screen.
                i.putExtra("dataBean", 2);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A null parent drops any layout parameters set on the XML root.
        return inflater.inflate(R.layout.fragment_nz, null);
    }


    @Override
    public void onPause()
    {
        super.onPause();
        // Analytics page timing is paired with pause and resume.
        MobclickAgent.onPageEnd("NzFragment");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("NzFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }
}
