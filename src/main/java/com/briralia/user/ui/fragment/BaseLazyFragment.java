/*
 * Turns the fragment's visibility hint and its resume and pause into calls of the empty hooks
 * onLazyLoad, onVisible, onFirstHidden and onHidden, which subclasses override. Three first-time
 * flags and isLoaded record which events have already happened.
 */
package com.briralia.user.ui.fragment;

import android.os.Bundle;

/**
 * 功能描述：自定义懒加载Fragment
 */
public class BaseLazyFragment extends BaseFragment
{
    private static final String TAG = BaseLazyFragment.class.getSimpleName();

    private boolean isFirstResume = true;
    private boolean isFirstVisible = true;
    private boolean isFirstHidden = true;
    private boolean isLoaded;

    /**
     * The first call only sets isLoaded; each later call runs onLazyLoad. onActivityCreated and
     * the first visible hint both call it, so loading starts once both have happened, in either
     * order.
     */
    public synchronized void lazyLoad()
    {
        if (isLoaded)
        {
            onLazyLoad();
        }
        else
        {
            isLoaded = true;
        }
    }

    public void onLazyLoad()
    {
    }

    /**
     * 当Fragment对用户可见时
     */
    public void onVisible()
    {

    }

    /**
     * 当Fragment第一次不可见时
     */
    public void onFirstHidden()
    {

    }

    /**
     * 当Fragment不可见时
     */
    public void onHidden()
    {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Only a fragment whose hint says visible reports hiding on pause.
        if (getUserVisibleHint()){
            onHidden();
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // The first resume never fires onVisible; later ones do while the hint says visible.
        if (isFirstResume)
        {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint())
        {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            if (isFirstVisible)
            {
                isFirstVisible = false;
                lazyLoad();
            }
            else
            {
                onVisible();
            }
        }
        else{
            // The first false hint goes to onFirstHidden, each later one to onHidden.
            if (isFirstHidden)
            {
                isFirstHidden = false;
                onFirstHidden();
            }
            else{
                onHidden();
            }
        }
    }
}
