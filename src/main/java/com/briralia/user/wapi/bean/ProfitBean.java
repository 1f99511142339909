/*
 * Holds one record with the same keys as the DetailInfo sample in BaseReturnBean, as ten string
 * fields with getters, setters and a toString that lists every field. To get a List of these, call
 * BaseReturnBean.fromJson with a BaseRetList sample and ProfitBean.class.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

public class ProfitBean implements Serializable {

    /**
     * id : 5
     * order_id : 1
     * user_id : 6
     * status : 1
     * money : 10.00
     * back_time : 0
     * profit_moneyid :
     * order_sn : 2016070518523425
     * add_time : 1466650548
     * money_paid : 0
     */

    private String id;
    private String order_id;
    private String user_id;
    /**
     * Text code. Passed to ReturnStatusUtil.returnStatusText, the sample's "1" gives 正在返利.
     */
    private String status;
    /**
     * Decimal text such as "10.00". Parse it with BigDecimal to keep the fractional digits exact.
     */
    private String money;
    private String back_time;
    /**
     * Empty in the sample, so expect "" here as well as null.
     */
    private String profit_moneyid;
    /**
     * Sixteen digits in the sample, beyond int range, so Integer.parseInt would throw on it. Keep
     * it as text.
     */
    private String order_sn;
    private String add_time;
    private String money_paid;

    public String getAdd_time() {
        return add_time;
    }

    public String getBack_time() {
        return back_time;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_paid() {
        return money_paid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getProfit_moneyid() {
        return profit_moneyid;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setBack_time(String back_time) {
        this.back_time = back_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoney_paid(String money_paid) {
        this.money_paid = money_paid;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setProfit_moneyid(String profit_moneyid) {
        this.profit_moneyid = profit_moneyid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }



    /**
     * Prints all ten fields in declaration order, each in single quotes, with null shown as
     * 'null'.
     */
    @Override
    public String toString() {
        return "ProfitBean{" +
                "id='" + id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", status='" + status + '\'' +
                ", money='" + money + '\'' +
                ", back_time='" + back_time + '\'' +
                ", profit_moneyid='" + profit_moneyid + '\'' +
                ", order_sn='" + order_sn + '\'' +
                ", add_time='" + add_time + '\'' +
                ", money_paid='" + money_paid + '\'' +
                '}';
    }
}
