/*
 * Holds one category record as five strings named after the JSON keys in the sample, with plain
 * getters and setters and no toString. The fields have package access, so code in this package can
 * read or write them without the accessors. Values such as is_show and parent_id are text, so
 * compare them with equals.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

public class CatBean implements Serializable {

    /**
     * cat_id : 3
     * cat_name : 手机数码
     * is_show : 1
     * parent_id : 3
     * second : 0
     */

    String cat_id;
    String cat_name;
    String is_show;
    String parent_id;
    String second;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getSecond() {
        return second;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
