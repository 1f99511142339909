/*
 * Carries the response fields Mod, Act, Message and Code, and converts JSON to and from the
 * generic subclasses. Both fromJson and toJson hand Gson a parameterized type built by type(), so
 * the class of T inside DetailInfo survives erasure.
 */
package com.briralia.user.wapi.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 服务器返回的总模型
 */

public class BaseReturnBean<T> implements Serializable {

    /**
     * Mod : app
     * Act : profit
     * Message : success
     * Code : 0
     * DetailInfo : [{"id":"5","order_id":"1","user_id":"6","status":"1","money":"10.00","back_time":"0","profit_moneyid":"","order_sn":"2016070518523425","add_time":"1466650548","money_paid":"0"}]
     */

    private String Mod;
    private String Act;
    private String Message;
    private String Code;

    /**
     * The third argument is only tested for its class and is never filled. For example, new
     * BaseRetList<ProfitBean>() with ProfitBean.class parses into BaseRetList<ProfitBean>, whose
     * DetailInfo is a List of ProfitBean. BaseRetList is tested first; since the two classes are
     * siblings, at most one test can match. The result is a raw BaseReturnBean, so callers cast it
     * to the subclass they passed.
     */
    public static <T> BaseReturnBean fromJson(String jsonString, Class<T> clazz, BaseReturnBean<T> baseReturnBean) {
        Gson gson = new Gson();
        ParameterizedType type =null;
        if(baseReturnBean instanceof BaseRetList){
            type = type(BaseRetList.class, clazz);
        }
        if(baseReturnBean instanceof BaseRetBean){
            type =type(BaseRetBean.class,clazz);
        }
        return gson.fromJson(jsonString, type);

    }

    /**
     * Wraps the raw class and its type arguments in a ParameterizedTypeImpl, which Gson takes as
     * the full generic target type.
     */
    static ParameterizedType type(final Class<?> raw, final Type... args) {
        return new ParameterizedTypeImpl(raw, args);
    }

    public String getAct() {
        return Act;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getMod() {
        return Mod;
    }

    public void setAct(String act) {
        Act = act;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMod(String mod) {
        Mod = mod;
    }

    /**
     * Passes this object's class with T to Gson through type(), so DetailInfo and its generic part are
     * known while writing.
     */
    public String toJson(final Class<T> clazz) {
        // getClass() returns the runtime subclass, so a BaseRetList instance with GoodsBean.class
        // is written as BaseRetList<GoodsBean>.
        final ParameterizedType type = type(getClass(), clazz);
        Gson gson = new Gson();
        return gson.toJson(this, type);
    }

    @Override
    public String toString() {
        return "BaseReturnBean{" +
                "Mod='" + Mod + '\'' +
                ", Act='" + Act + '\'' +
                ", Message='" + Message + '\'' +
                ", Code='" + Code + '\'' +
                '}';
    }
}
