/*
 * Holds five string values keyed show, charge, first, second and third, as in the sample, with
 * getters, setters and a toString that lists all five. The fields have package access.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

public class PersonalBean implements Serializable{

    /**
     * show : 1
     * charge : 3
     * first : 5
     * second : 5
     * third : 5
     */

    String show;
    String charge;
    /**
     * first, second and third are "5" in the sample. Parse each one before arithmetic, since "5" +
     * "5" gives "55", not 10.
     */
    String first;
    String second;
    String third;

    public String getCharge() {
        return charge;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getShow() {
        return show;
    }

    public String getThird() {
        return third;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setThird(String third) {
        this.third = third;
    }

    @Override
    public String toString() {
        return "PersonalBean{" +
                "show='" + show + '\'' +
                ", charge='" + charge + '\'' +
                ", first='" + first + '\'' +
                ", second='" + second + '\'' +
                ", third='" + third + '\'' +
                '}';
    }
}
