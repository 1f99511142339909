/*
 * Holds one account record from a server response as eleven string fields named after the JSON
 * keys in the sample below, with a getter and setter for each field and a toString that prints
 * them all. When the record is read through BaseReturnBean.fromJson, the default Gson there
 * matches keys to field names exactly. Renaming a field, or changing its case, therefore leaves
 * that value null.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

public class AccountInfoBean implements Serializable {

    /**
     * id : 2
     * user_id : 8
     * admin_user :
     * amount : 12000
     * add_time : 1465511980
     * paid_time : 0
     * admin_note :
     * user_note :
     * process_type : 1
     * payment : 微信
     * is_paid : 0
     */

    private String id;
    private String user_id;
    private String admin_user;
    /**
     * The amount is kept as text, such as "12000" in the sample, so parse it before any
     * arithmetic. Expect null when the key is absent.
     */
    private String amount;
    private String add_time;
    private String paid_time;
    private String admin_note;
    private String user_note;
    private String process_type;
    private String payment;
    /**
     * Flags such as is_paid and process_type are strings like "0". Putting the literal first, as
     * in "0".equals(is_paid), still works when the key was missing and the field is null.
     */
    private String is_paid;

    public String getAdd_time() {
        return add_time;
    }

    public String getAdmin_note() {
        return admin_note;
    }

    public String getAdmin_user() {
        return admin_user;
    }

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public String getPaid_time() {
        return paid_time;
    }

    public String getPayment() {
        return payment;
    }

    public String getProcess_type() {
        return process_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAdmin_note(String admin_note) {
        this.admin_note = admin_note;
    }

    public void setAdmin_user(String admin_user) {
        this.admin_user = admin_user;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public void setPaid_time(String paid_time) {
        this.paid_time = paid_time;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setProcess_type(String process_type) {
        this.process_type = process_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "AccountInfoBean{" +
                "id='" + id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", admin_user='" + admin_user + '\'' +
                ", amount='" + amount + '\'' +
                ", add_time='" + add_time + '\'' +
                ", paid_time='" + paid_time + '\'' +
                ", admin_note='" + admin_note + '\'' +
                ", user_note='" + user_note + '\'' +
                ", process_type='" + process_type + '\'' +
                ", payment='" + payment + '\'' +
                ", is_paid='" + is_paid + '\'' +
                '}';
    }
}
