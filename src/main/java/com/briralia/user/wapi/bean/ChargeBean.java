/*
 * Carries the fields of a pay request as strings. It has only setters, so only reflection or Java
 * serialization can read the values back.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

/**
 * 支付请求 (Pay/pay 的 Content); amount 单位为分.
 */
public class ChargeBean implements Serializable {

    private String channel;
    private String amount;
    private String order_no;
    private String body;
    private String subject;
    private String user_id;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The value is text: a price of 12.50 goes in as "1250".
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
