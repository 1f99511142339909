/*
 * Lets Android rebuild UserBean objects and arrays from a Parcel; each interface method forwards
 * to a public helper that calls the UserBean Parcel constructor or allocates a UserBean array of
 * the requested size.
 */
package com.briralia.user.wapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class UserBeanCreator implements Parcelable.Creator<UserBean> {
    @Override
    public UserBean createFromParcel(Parcel source) {
        return newUserBean(source);
    }

    public UserBean newUserBean(Parcel parcel) {
        return new UserBean(parcel);
    }

    @Override
    public UserBean[] newArray(int size) {
        return newUserBeanArray(size);
    }

    public UserBean[] newUserBeanArray(int size) {
        return new UserBean[size];
    }
}
