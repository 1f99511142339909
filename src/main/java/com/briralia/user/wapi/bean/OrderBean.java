/*
 * Holds one order summary as seven strings named after the JSON keys in the sample, with getters,
 * setters and a toString that lists every field. The fields have package access, so code in this
 * package can bypass the accessors.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    /**
     * order_id : 309
     * order_sn : 2016070825094166
     * user_id : 0
     * order_status : 1
     * goods_amount : 1555.00
     * add_time : 1467940281
     * goods_img : 356_thumb_G_1458780326475.jpg
     */

    String order_id;
    /**
     * The sample value has sixteen digits, which exceeds int range, so Integer.parseInt would
     * throw on it. Keep it as text, or use Long if a number is needed.
     */
    String order_sn;
    String user_id;
    /**
     * Text such as "1" in the sample. Passed to OrderTextUtil.paymentStatusText, "1" gives 已支付.
     */
    String order_status;
    /**
     * Decimal text such as "1555.00". Parse it with BigDecimal before doing arithmetic.
     */
    String goods_amount;
    String add_time;
    String goods_img;

    public String getAdd_time() {
        return add_time;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        return "OrderBean{" +
                "order_id='" + order_id + '\'' +
                ", order_sn='" + order_sn + '\'' +
                ", user_id='" + user_id + '\'' +
                ", order_status='" + order_status + '\'' +
                ", goods_amount='" + goods_amount + '\'' +
                ", add_time='" + add_time + '\'' +
                ", goods_img='" + goods_img + '\'' +
                '}';
    }
}
