/*
 * Holds a tab title, the fragment shown under it and that fragment's argument bundle, and lets the
 * three travel in a Parcel. writeToParcel writes title, fragment slot and bundle in that order,
 * and the Parcel constructor reads them back in the same order. An item rebuilt from a Parcel
 * therefore keeps its title and bundle but has no fragment. CREATOR hands the rebuilding to
 * FragmentItemBeanCreator.
 */
package com.briralia.user.ui.fragment.item;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

public class FragmentItemBean implements Parcelable
{

    private String title;
    private Fragment fragment;
    private Bundle bundle;

    public FragmentItemBean()
    {
        super();
    }


    /**
     * Reads fields in the exact order writeToParcel wrote them; changing one order without the
     * other misaligns every later field.
     */
    protected FragmentItemBean(Parcel source)
    {
        title = source.readString();
        fragment = (Fragment) source.readValue(ClassLoader.getSystemClassLoader().getParent());
        bundle = source.readBundle(ClassLoader.getSystemClassLoader());
    }


    public String getTitle()
    {
        return title;
    }


    public void setBundle(Bundle bundle)
    {
        this.bundle = bundle;
    }


    public void setFragment(Fragment fragment)
    {
        this.fragment = fragment;
    }


    public void setTitle(String title)
    {
        this.title = title;
    }


    public Fragment getFragment()
    {
        return fragment;
    }


    public Bundle getBundle()
    {
        return bundle;
    }


    @Override
    public int describeContents()
    {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(title);
        // A fragment can't be parcelled; its place is written empty, so it is read back as null.
        dest.writeValue(null);
        dest.writeBundle(bundle);
    }


    /**
     * Android looks up this static field by the name CREATOR when it unparcels the type, so the
     * name must stay as it is.
     */
    public static final   Parcelable.Creator<FragmentItemBean> CREATOR = new FragmentItemBeanCreator();

}
