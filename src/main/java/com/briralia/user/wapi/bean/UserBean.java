/*
 * Holds twenty string fields describing a user and moves them between Android components as a
 * Parcelable or through Java serialization. writeToParcel and the Parcel constructor handle the
 * fields in one shared order, and CREATOR passes parcels to UserBeanCreator, which invokes that
 * constructor. Otherwise instances start empty from the no-argument constructor and are filled
 * through setters.
 */
package com.briralia.user.wapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The two interfaces work independently: Parcelable uses the hand-written methods below, while
 * Serializable relies on default Java serialization of the same fields.
 */
public class UserBean implements Parcelable,Serializable {

    private String user_name;
    private String password;
    private String user_id;
    private String alias;
    private String headimg;
    /**
     * Amounts such as pay_points, pay_gold and user_money are kept as strings, so callers must
     * parse them before doing arithmetic and must handle null or non-numeric text themselves.
     */
    private String pay_points;
    private String pay_gold;
    private String user_money;
    private String mobile_phone;
    private String nicheng;
    private String order_amount;
    private String percentage;
    private String birthday;
    private String sex;
    private String email;
    private String pic;
    private String code;
    /**
     * user_rank, ranking and total_pay are the last three values written to and read from the
     * parcel.
     */
    private String user_rank ;
    private String ranking ;
    private String total_pay ;

    public String getAlias() {
        return alias;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getNicheng() {
        return nicheng;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getPassword() {
        return password;
    }

    public String getPay_gold() {
        return pay_gold;
    }

    public String getPay_points() {
        return pay_points;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getPic() {
        return pic;
    }

    public String getRanking() {
        return ranking;
    }

    public String getSex() {
        return sex;
    }

    public String getTotal_pay() {
        return total_pay;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPay_gold(String pay_gold) {
        this.pay_gold = pay_gold;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_rank(String user_rank) {
        this.user_rank = user_rank;
    }

    @Override
    public String toString() {
        // Fields that were never set print as null inside the quotes, for example pic='null'.
        return "UserBean{" +
                "user_name='" + user_name + '\'' +
                ", password='" + password + '\'' +
                ", user_id='" + user_id + '\'' +
                ", alias='" + alias + '\'' +
                ", headimg='" + headimg + '\'' +
                ", pay_points='" + pay_points + '\'' +
                ", pay_gold='" + pay_gold + '\'' +
                ", user_money='" + user_money + '\'' +
                ", mobile_phone='" + mobile_phone + '\'' +
                ", nicheng='" + nicheng + '\'' +
                ", order_amount='" + order_amount + '\'' +
                ", percentage='" + percentage + '\'' +
                ", birthday='" + birthday + '\'' +
                ", sex='" + sex + '\'' +
                ", email='" + email + '\'' +
                ", pic='" + pic + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    /**
     * Returns 0 since every field is a string and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty strings in a fixed order that the Parcel constructor mirrors one for one;
     * a Parcel keeps no field names, so a field added, dropped or moved on only one side misaligns
     * every value after it. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString stores null as a marker that readString turns back into null, so unset
        // fields round-trip as null.
        dest.writeString(this.user_name);
        dest.writeString(this.password);
        dest.writeString(this.user_id);
        dest.writeString(this.alias);
        dest.writeString(this.headimg);
        dest.writeString(this.pay_points);
        dest.writeString(this.pay_gold);
        dest.writeString(this.user_money);
        dest.writeString(this.mobile_phone);
        dest.writeString(this.nicheng);
        dest.writeString(this.order_amount);
        dest.writeString(this.percentage);
        dest.writeString(this.birthday);
        dest.writeString(this.sex);
        dest.writeString(this.email);
        dest.writeString(this.pic);
        dest.writeString(this.code);
        dest.writeString(this.user_rank);
        dest.writeString(this.ranking);
        // total_pay is the final value, so a field appended here must also be read last in the
        // constructor.
        dest.writeString(this.total_pay);
    }

    /**
     * Creates an instance with all twenty fields null.
     */
    public UserBean() {
    }

    /**
     * Reads the values written by writeToParcel in the same sequence, starting with user_name and
     * ending with total_pay. Protected access still lets UserBeanCreator, in the same package,
     * call it.
     */
    protected UserBean(Parcel in) {
        this.user_name = in.readString();
        this.password = in.readString();
        this.user_id = in.readString();
        this.alias = in.readString();
        this.headimg = in.readString();
        this.pay_points = in.readString();
        this.pay_gold = in.readString();
        this.user_money = in.readString();
        this.mobile_phone = in.readString();
        this.nicheng = in.readString();
        this.order_amount = in.readString();
        this.percentage = in.readString();
        this.birthday = in.readString();
        this.sex = in.readString();
        this.email = in.readString();
        this.pic = in.readString();
        this.code = in.readString();
        this.user_rank = in.readString();
        this.ranking = in.readString();
        this.total_pay = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR when unparcelling a UserBean, so it must
     * stay public, static and keep that name.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new UserBeanCreator();
}
