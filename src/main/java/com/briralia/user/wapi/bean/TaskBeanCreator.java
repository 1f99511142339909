package com.briralia.user.wapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds TaskBean through its protected Parcel constructor, which it can reach because both share
 * this package.
 */
final class TaskBeanCreator implements Parcelable.Creator<TaskBean> {
    @Override
    public TaskBean createFromParcel(Parcel source) {
        return newTaskBean(source);
    }

    public TaskBean newTaskBean(Parcel parcel) {
        return new TaskBean(parcel);
    }

    @Override
    public TaskBean[] newArray(int i) {
        return newTaskBeanArray(i);
    }

    public TaskBean[] newTaskBeanArray(int i) {
        return new TaskBean[i];
    }
}
