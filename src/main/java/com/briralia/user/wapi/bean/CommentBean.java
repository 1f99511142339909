/*
 * Holds one product comment from a server response as fifteen string fields, with getters, setters
 * and a toString that lists every field. The field names match the JSON keys in the sample, plus
 * user_name and content, which the sample lacks. Any key missing from a response leaves its field
 * null.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {

    /**
     * comment_id : 18
     * comment_type : 0
     * title : null
     * id_value : 399
     * email :
     * comment_rank : 0
     * add_time : 1466820587
     * ip_address :
     * status : 1
     * goods_id : 399
     * hide_username : 0
     * good_num : 0
     * buy_time : 1466820362
     */

    private String comment_id;
    private String comment_type;
    /**
     * The sample shows title as JSON null, which leaves this field null rather than holding the
     * text "null". Check for null before display.
     */
    private String title;
    private String id_value;
    private String email;
    /**
     * This key is not in the sample, so the field is filled only when a response carries it.
     */
    private String user_name;
    /**
     * Held as text, such as "0" in the sample. Compare it with equals or parse it first; comparing
     * Strings with == tests identity, not value.
     */
    private String comment_rank;
    private String add_time;
    private String ip_address;
    private String status;
    /**
     * Like user_name, this is absent from the sample and may stay null.
     */
    private String content;
    private String goods_id;
    /**
     * A flag kept as text, such as "0" in the sample, so test it with string equals.
     */
    private String hide_username;
    /**
     * Parse this before counting. A missing key leaves null, which Integer.parseInt rejects with
     * NumberFormatException.
     */
    private String good_num;
    /**
     * buy_time and add_time stay as the raw digit strings of the sample, so convert them before
     * comparing or formatting.
     */
    private String buy_time;

    public String getAdd_time() {
        return add_time;
    }

    public String getBuy_time() {
        return buy_time;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getComment_rank() {
        return comment_rank;
    }

    public String getComment_type() {
        return comment_type;
    }

    public String getContent() {
        return content;
    }

    public String getEmail() {
        return email;
    }

    public String getGood_num() {
        return good_num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getHide_username() {
        return hide_username;
    }

    public String getId_value() {
        return id_value;
    }

    public String getIp_address() {
        return ip_address;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setComment_rank(String comment_rank) {
        this.comment_rank = comment_rank;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGood_num(String good_num) {
        this.good_num = good_num;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setHide_username(String hide_username) {
        this.hide_username = hide_username;
    }

    public void setId_value(String id_value) {
        this.id_value = id_value;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Prints all fifteen fields in declaration order, each in single quotes, with null shown as
     * 'null'.
     */
    @Override
    public String toString() {
        return "CommentBean{" +
                "comment_id='" + comment_id + '\'' +
                ", comment_type='" + comment_type + '\'' +
                ", title='" + title + '\'' +
                ", id_value='" + id_value + '\'' +
                ", email='" + email + '\'' +
                ", user_name='" + user_name + '\'' +
                ", comment_rank='" + comment_rank + '\'' +
                ", add_time='" + add_time + '\'' +
                ", ip_address='" + ip_address + '\'' +
                ", status='" + status + '\'' +
                ", content='" + content + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", hide_username='" + hide_username + '\'' +
                ", good_num='" + good_num + '\'' +
                ", buy_time='" + buy_time + '\'' +
                '}';
    }
}
