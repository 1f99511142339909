/*
 * Holds four values as strings named deduct, weizhifu, yifukuan and yishouhuo, after the JSON
 * keys; each is "0" in the sample. Parse them before summing, since "0" + "0" concatenates to
 * "00". The fields have package access, and there is no toString.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

public class MyBonusBean implements Serializable {

    /**
     * deduct : 0
     * weizhifu : 0
     * yifukuan : 0
     * yishouhuo : 0
     */

    String deduct;
    String weizhifu;
    String yifukuan;
    String yishouhuo;

    public String getDeduct() {
        return deduct;
    }

    public String getWeizhifu() {
        return weizhifu;
    }

    public String getYifukuan() {
        return yifukuan;
    }

    public String getYishouhuo() {
        return yishouhuo;
    }

    public void setDeduct(String deduct) {
        this.deduct = deduct;
    }

    public void setWeizhifu(String weizhifu) {
        this.weizhifu = weizhifu;
    }

    public void setYifukuan(String yifukuan) {
        this.yifukuan = yifukuan;
    }

    public void setYishouhuo(String yishouhuo) {
        this.yishouhuo = yishouhuo;
    }
}
