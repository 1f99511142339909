/*
 * Holds one ad_code string, a relative image path in the sample. If the key is absent from the
 * JSON, the field stays null.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

public class PicBean implements Serializable {


    /**
     * ad_code : Data/Images/201605/160_160_1.png
     */

    private String ad_code;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }
}
