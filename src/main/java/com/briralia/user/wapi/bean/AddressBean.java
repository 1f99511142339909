/*
 * Holds one shipping address as strings, and it is Serializable so it can travel in an Intent
 * extra. address_id and tag have getters only, while user_id and country have setters only.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

/**
 * 收货地址; tag 为 "1" 时是默认地址.
 */
public class AddressBean implements Serializable {

    /**
     * Has no setter, so an instance built through its setters keeps this null.
     */
    private String address_id;
    private String user_id;
    private String consignee;
    private String country;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Kept as text; PhoneValidator.isPhoneNumber takes this form, but it calls matches on it, so a
     * null mobile throws there.
     */
    private String mobile;
    /**
     * Null when never set; "1".equals(getTag()) checks for the default without risking a
     * NullPointerException.
     */
    private String tag;

    public String getAddress_id() {
        return address_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTag() {
        return tag;
    }
}
