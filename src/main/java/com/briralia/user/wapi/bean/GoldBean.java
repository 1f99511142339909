/*
 * Holds one change record as four strings, with getters and setters and no toString; the fields
 * have package access. change_desc is not in the sample. pay_gold can be negative, as in "-6000",
 * so parse it as a signed number.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

public class GoldBean implements Serializable {


    /**
     * change_time : 1465988316
     * pay_gold : -6000
     * pay_points : 0
     */

    String change_desc;
    String change_time;
    String pay_gold;
    String pay_points;

    public String getChange_desc() {
        return change_desc;
    }

    public String getChange_time() {
        return change_time;
    }

    public String getPay_gold() {
        return pay_gold;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setChange_desc(String change_desc) {
        this.change_desc = change_desc;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }

    public void setPay_gold(String pay_gold) {
        this.pay_gold = pay_gold;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }
}
