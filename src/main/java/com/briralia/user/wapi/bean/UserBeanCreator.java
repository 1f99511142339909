package com.briralia.user.wapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds UserBean through its protected Parcel constructor, which it can reach because both share
 * this package.
 */
final class UserBeanCreator implements Parcelable.Creator<UserBean> {
    @Override
    public UserBean createFromParcel(Parcel source) {
        return newUserBean(source);
    }

    public UserBean newUserBean(Parcel parcel) {
        return new UserBean(parcel);
    }

    @Override
    public UserBean[] newArray(int i) {
        return newUserBeanArray(i);
    }

    public UserBean[] newUserBeanArray(int i) {
        return new UserBean[i];
    }
}
