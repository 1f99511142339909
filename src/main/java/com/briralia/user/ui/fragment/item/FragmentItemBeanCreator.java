/*
 * Rebuilds FragmentItemBean from a Parcel through its protected constructor, and makes arrays of
 * it, for use as FragmentItemBean.CREATOR.
 */
package com.briralia.user.ui.fragment.item;

import android.os.Parcel;
import android.os.Parcelable;

final class FragmentItemBeanCreator implements     Parcelable.Creator<FragmentItemBean>
{

    @Override
    public FragmentItemBean[] newArray(int size)
    {
        return new FragmentItemBean[size];
    }


    @Override
    public FragmentItemBean createFromParcel(Parcel source)
    {
        return new FragmentItemBean(source);
    }

}
