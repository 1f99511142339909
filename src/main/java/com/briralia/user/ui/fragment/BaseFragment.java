/*
 * Base for fragments whose layouts include a shared title bar: its helpers find the right-hand
 * text button, the right-hand icon button and the centre title inside the fragment's view. They
 * use getView(), so they work only once the view exists, from onViewCreated on; before that, or in
 * a layout without these ids, they throw NullPointerException.
 */
package com.briralia.user.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.briralia.user.R;

/**
 * 功能:基础Fragment
 */
public class BaseFragment extends Fragment
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 注释：右侧文字按钮.
     */
    protected Button getRightButton()
    {
        // Fetching a button also makes it visible, so the layout can keep both hidden until a
        // subclass asks for one.
        Button button = (Button) getView().findViewById(R.id.btn_right);
        button.setVisibility(View.VISIBLE);
        return button;
    }

    /**
     * 注释：右侧图标按钮.
     */
    protected ImageButton getRightImageButton()
    {
        ImageButton button = (ImageButton) getView().findViewById(R.id.ibtn_right);
        button.setVisibility(View.VISIBLE);
        return button;
    }

    /**
     * 注释：页面标题.
     */
    protected void setCenterTitle(String title)
    {
        TextView tvTitle = (TextView) getView().findViewById(R.id.title_center_txt);
        tvTitle.setText(title);
    }
}
