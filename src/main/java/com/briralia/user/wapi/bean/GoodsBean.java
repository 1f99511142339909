/*
 * Holds one product entry as eighteen string fields. It mixes catalog data, such as prices, image
 * path and sale flags, with order-line data, such as rec_id, consignee, mobile and order_status.
 * Keys absent from a given response leave their fields null. The field names match the JSON keys,
 * although goods_name and goods_sn are not in the sample. toString prints every field.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable {

    /**
     * goods_id : 362
     * shop_price : 718.00
     * goods_img : Data/Images/201603/thumb_img/333_thumb_G_1458780507384.jpg
     * sales_volume_base : 5
     * market_price : 819.00
     * goods_number : 1
     * is_on_sale : 1
     * is_attention : 0
     * sellnum : 0
     * goods_price : 718.00
     * rec_id : 46
     * consignee :
     * mobile :
     * user_address :
     * order_status : 17
     * goods_desc :
     */

    private String goods_id;
    private String goods_name;
    /**
     * Prices arrive as decimal text such as "718.00". Parse them with BigDecimal before comparing,
     * because string comparison puts "90.00" after "718.00".
     */
    private String shop_price;
    /**
     * The sample holds a relative path with no scheme or host.
     */
    private String goods_img;
    private String sales_volume_base;
    private String goods_sn;
    /**
     * Decimal text, like shop_price. With the sample's 819.00 here and 718.00 there, market_price
     * minus shop_price gives 101.00.
     */
    private String market_price;
    /**
     * Held as text, "1" in the sample. Integer.parseInt throws NumberFormatException on null,
     * empty or decimal text.
     */
    private String goods_number;
    /**
     * is_on_sale and is_attention are flags such as "1" and "0" stored as text, so test them with
     * equals.
     */
    private String is_on_sale;
    private String is_attention;
    private String sellnum;
    private String goods_price;
    private String rec_id;
    private String consignee;
    private String mobile;
    private String user_address;
    /**
     * The sample value "17" lies outside the 0 to 4 range handled by OrderTextUtil, whose methods
     * return an empty string for it.
     */
    private String order_status;
    private String goods_desc;

    public String getConsignee() {
        return consignee;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public String getIs_on_sale() {
        return is_on_sale;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getRec_id() {
        return rec_id;
    }

    public String getSales_volume_base() {
        return sales_volume_base;
    }

    public String getSellnum() {
        return sellnum;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public void setIs_on_sale(String is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public void setSales_volume_base(String sales_volume_base) {
        this.sales_volume_base = sales_volume_base;
    }

    public void setSellnum(String sellnum) {
        this.sellnum = sellnum;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    /**
     * Prints all eighteen fields in declaration order, with null shown as 'null'. The lists in
     * IndexGoodsBean print their entries through this method.
     */
    @Override
    public String toString() {
        return "GoodsBean{" +
                "goods_id='" + goods_id + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", shop_price='" + shop_price + '\'' +
                ", goods_img='" + goods_img + '\'' +
                ", sales_volume_base='" + sales_volume_base + '\'' +
                ", goods_sn='" + goods_sn + '\'' +
                ", market_price='" + market_price + '\'' +
                ", goods_number='" + goods_number + '\'' +
                ", is_on_sale='" + is_on_sale + '\'' +
                ", is_attention='" + is_attention + '\'' +
                ", sellnum='" + sellnum + '\'' +
                ", goods_price='" + goods_price + '\'' +
                ", rec_id='" + rec_id + '\'' +
                ", consignee='" + consignee + '\'' +
                ", mobile='" + mobile + '\'' +
                ", user_address='" + user_address + '\'' +
                ", order_status='" + order_status + '\'' +
                ", goods_desc='" + goods_desc + '\'' +
                '}';
    }
}
