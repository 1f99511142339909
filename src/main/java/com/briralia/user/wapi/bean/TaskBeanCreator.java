/*
 * Lets Android rebuild TaskBean objects and arrays from a Parcel; each interface method forwards
 * to a public helper that calls the TaskBean Parcel constructor or allocates a TaskBean array of
 * the requested size.
 */
package com.briralia.user.wapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class TaskBeanCreator implements Parcelable.Creator<TaskBean> {
    @Override
    public TaskBean createFromParcel(Parcel source) {
        return newTaskBean(source);
    }

    public TaskBean newTaskBean(Parcel parcel) {
        return new TaskBean(parcel);
    }

    @Override
    public TaskBean[] newArray(int size) {
        return newTaskBeanArray(size);
    }

    public TaskBean[] newTaskBeanArray(int size) {
        return new TaskBean[size];
    }
}
