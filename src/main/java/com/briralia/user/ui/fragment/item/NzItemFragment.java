/*
 * Shows one of two task lists with pull-to-refresh. onAttach picks the list from the "id"
 * argument. onViewCreated wires the views and creates NzItemHandler. loadTasks runs on lazy load,
 * on each return to visibility and on refresh. It starts an ActionTask with a TaskFetcher whose
 * outcome goes to NzItemTaskCallback, and loaded data then reaches NzItemHandler, which replaces
 * tasks and the adapter's items. A row tap opens TaskDetailActivity for that task, and the add
 * button opens AddTaskActivity.
 */
package com.briralia.user.ui.fragment.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.briralia.user.R;
import com.briralia.user.adapter.TaskAdapter;
import com.briralia.user.loader.TaskFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.ui.activity.task.AddTaskActivity;
import com.briralia.user.ui.activity.task.TaskDetailActivity;
import com.briralia.user.ui.fragment.BaseLazyFragment;
import com.briralia.user.wapi.bean.TaskBean;
import com.briralia.user.weight.AutoSwipeRefreshLayout;

import java.util.ArrayList;

public class NzItemFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener
{
    AutoSwipeRefreshLayout swipeRefresh;
    ListView listView;
    TaskAdapter taskAdapter;
    /**
     * Shared with NzItemHandler and NzItemTaskCallback. List positions index into it, so it must
     * hold the same items as the adapter.
     */
    ArrayList<TaskBean> tasks = new ArrayList<TaskBean>();
    String listType;
    Button addButton;
    /**
     * Created in onViewCreated; NzItemTaskCallback posts to it, so it must exist before any load
     * completes.
     */
    Handler handler;

    private void initViews(View view)
    {

        taskAdapter = new TaskAdapter(getActivity());
        swipeRefresh = (AutoSwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setColorSchemeResources(R.color.default_color, R.color.default_color_dark);
        swipeRefresh.setOnRefreshListener(this);
        listView = (ListView) view.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        listView.setAdapter(taskAdapter);
        addButton = (Button) view.findViewById(R.id.btn_add_new_task);
        addButton.setOnClickListener(this);
    }


    private void loadTasks()
    {
        // Uses swipeRefresh, so views must already be set up by initViews; the callback turns the
        // spinner off.
        swipeRefresh.setRefreshing(true);
        ActionTask task = new ActionTask(listType, new TaskFetcher(), "Task");
        task.setTaskCallBack(new NzItemTaskCallback(this), getContext());
        task.executeParallel("");
    }


    @Override
    public void onLazyLoad()
    {
        super.onLazyLoad();
        loadTasks();
    }


    @Override
    public void onVisible()
    {
        super.onVisible();
        loadTasks();
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        int id = getArguments().getInt("id");
        // Example: id 1 gives "taskingList"; any other value, including the 0 that getInt returns
        // for a missing key, gives "taskedList".
        listType = id == 1 ? "taskingList" : "taskedList";
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_add_new_task:

                startActivity(new Intent(getActivity(), AddTaskActivity.class));
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflating with a null root means the layout's root layout parameters are not applied.
        return inflater.inflate(R.layout.fragment_nz_item, null);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position comes from the list view, so it is valid only while tasks matches the adapter's
        // items.
        TaskBean dataBean = tasks.get(position);
        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        // Only the task's id is passed, under the key "dataBean", not the bean itself.
        intent.putExtra("dataBean", dataBean.getId());
        startActivity(intent);
    }


    @Override
    public void onRefresh()
    {
        loadTasks();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        handler = new NzItemHandler(this);
    }

}
