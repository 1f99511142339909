/*
 * Response envelope whose DetailInfo holds a single T. BaseReturnBean.fromJson picks this shape
 * when it is given a BaseRetBean sample.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

/**
 * 返回的对象
 */
public class BaseRetBean<T> extends BaseReturnBean<T> implements Serializable {

    private T DetailInfo;

    public T getDetailInfo() {
        return DetailInfo;
    }

    public void setDetailInfo(T detailInfo) {
        DetailInfo = detailInfo;
    }



    @Override
    public String toString() {
        return "BaseRetBean{" +
                "DetailInfo=" + DetailInfo +
                '}';
    }
}
