/*
 * Holds the strings pay_points, change_time and change_desc, each set and read through its own
 * accessor, and implements Serializable so instances can go through Java object serialization.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

public class ScoreBean implements Serializable {

    private String pay_points;
    private String change_time;
    private String change_desc;
    public String getChange_desc() {
        return change_desc;
    }

    public String getChange_time() {
        return change_time;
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

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    @Override
    public String toString() {
        // Fields that were never set print as the text null inside the quotes, for example
        // pay_points='null'.
        return "ScoreBean{" +
                "pay_points='" + pay_points + '\'' +
                ", change_time='" + change_time + '\'' +
                ", change_desc='" + change_desc + '\'' +
                '}';
    }
}
