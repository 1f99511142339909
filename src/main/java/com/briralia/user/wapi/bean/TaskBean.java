/*
 * Holds seventeen fields, sixteen strings plus the int remind_time, and moves them between Android
 * components either as a Parcelable or through Java serialization. writeToParcel and the Parcel
 * constructor walk the fields in one fixed order, and the CREATOR field hands incoming parcels to
 * TaskBeanCreator, which calls that constructor. The other way to build one is the public
 * no-argument constructor followed by setters.
 */
package com.briralia.user.wapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TaskBean implements Parcelable ,Serializable{

    private String id;
    private String user_id;
    private String to_userid;
    private String time;
    private String content;
    private String status;
    private String isread;
    private String type;
    private String headimg;
    private String headimg_1;
    private String headimg_2;
    private String user_name_1;
    private String user_name_2;
    private String add_time;
    private String set_time;
    /**
     * The only primitive field: it is 0 until set, and it is parcelled with writeInt rather than
     * writeString.
     */
    private int remind_time;
    private String remind_nuit;

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getHeadimg_1() {
        return headimg_1;
    }

    public String getHeadimg_2() {
        return headimg_2;
    }

    public String getId() {
        return id;
    }

    public String getIsread() {
        return isread;
    }

    public String getRemind_nuit() {
        return remind_nuit;
    }

    public int getRemind_time() {
        return remind_time;
    }

    public String getSet_time() {
        return set_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTo_userid() {
        return to_userid;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name_1() {
        return user_name_1;
    }

    public String getUser_name_2() {
        return user_name_2;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setHeadimg_1(String headimg_1) {
        this.headimg_1 = headimg_1;
    }

    public void setHeadimg_2(String headimg_2) {
        this.headimg_2 = headimg_2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public void setRemind_nuit(String remind_nuit) {
        this.remind_nuit = remind_nuit;
    }

    public void setRemind_time(int remind_time) {
        this.remind_time = remind_time;
    }

    public void setSet_time(String set_time) {
        this.set_time = set_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTo_userid(String to_userid) {
        this.to_userid = to_userid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name_1(String user_name_1) {
        this.user_name_1 = user_name_1;
    }

    public void setUser_name_2(String user_name_2) {
        this.user_name_2 = user_name_2;
    }

    @Override
    public String toString() {
        // remind_time is printed inside quotes like the string fields, so a value of 5 shows as
        // remind_time='5'.
        return "TaskBean{" +
                "id='" + id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", to_userid='" + to_userid + '\'' +
                ", time='" + time + '\'' +
                ", content='" + content + '\'' +
                ", status='" + status + '\'' +
                ", isread='" + isread + '\'' +
                ", type='" + type + '\'' +
                ", headimg='" + headimg + '\'' +
                ", headimg_1='" + headimg_1 + '\'' +
                ", headimg_2='" + headimg_2 + '\'' +
                ", user_name_1='" + user_name_1 + '\'' +
                ", user_name_2='" + user_name_2 + '\'' +
                ", add_time='" + add_time + '\'' +
                ", set_time='" + set_time + '\'' +
                ", remind_time='" + remind_time + '\'' +
                ", remind_nuit='" + remind_nuit + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel carries no special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order; the Parcel constructor must read them back in
     * exactly this order and with the same types, since a Parcel stores values by position, not by
     * name. Adding, removing or reordering a field here without the same change there shifts every
     * later read. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset fields
        // survive the round trip as null.
        dest.writeString(this.id);
        dest.writeString(this.user_id);
        dest.writeString(this.to_userid);
        dest.writeString(this.time);
        dest.writeString(this.content);
        dest.writeString(this.status);
        dest.writeString(this.isread);
        dest.writeString(this.type);
        dest.writeString(this.headimg);
        dest.writeString(this.headimg_1);
        dest.writeString(this.headimg_2);
        dest.writeString(this.user_name_1);
        dest.writeString(this.user_name_2);
        dest.writeString(this.add_time);
        dest.writeString(this.set_time);
        // Written as an int between two strings; the constructor reads it with readInt at the same
        // position, before remind_nuit.
        dest.writeInt(this.remind_time);
        dest.writeString(this.remind_nuit);
    }

    /**
     * Leaves every string field null and remind_time at 0 until setters run.
     */
    public TaskBean() {
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel, reading the seventeen values
     * in the same order. Being protected, it is callable from TaskBeanCreator in this package and
     * from subclasses.
     */
    protected TaskBean(Parcel in) {
        this.id = in.readString();
        this.user_id = in.readString();
        this.to_userid = in.readString();
        this.time = in.readString();
        this.content = in.readString();
        this.status = in.readString();
        this.isread = in.readString();
        this.type = in.readString();
        this.headimg = in.readString();
        this.headimg_1 = in.readString();
        this.headimg_2 = in.readString();
        this.user_name_1 = in.readString();
        this.user_name_2 = in.readString();
        this.add_time = in.readString();
        this.set_time = in.readString();
        this.remind_time = in.readInt();
        this.remind_nuit = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR to unparcel a TaskBean,
     * so it must keep that name and stay non-null.
     */
    public static final Parcelable.Creator<TaskBean> CREATOR = new TaskBeanCreator();
}
