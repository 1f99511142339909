/*
 * Response envelope whose DetailInfo is a List of T, for JSON arrays such as the sample in
 * BaseReturnBean. Its toString shows only that list.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 返回的列表
 */
public class BaseRetList<T> extends BaseReturnBean<T> implements Serializable {

    private List<T> DetailInfo;

    public List<T> getDetailInfo() {
        return DetailInfo;
    }

    public void setDetailInfo(List<T> detailInfo) {
        DetailInfo = detailInfo;
    }

    @Override
    public String toString() {
        return "BaseRetList{" +
                "DetailInfo=" + DetailInfo +
                '}';
    }
}
