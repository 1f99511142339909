/*
 * Groups product lists from one response: four string settings plus five ArrayList<GoodsBean>
 * sections. Because the element type is declared, a Gson like the one BaseReturnBean uses builds
 * each section as GoodsBean objects from the matching JSON array. A section missing from the
 * response stays null rather than empty, so check it before iterating.
 */
package com.briralia.user.wapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页的商品实体类
 */
public class IndexGoodsBean implements Serializable {

    /**
     * region, number, isshow and library are plain text with no sample here. Parse number before
     * doing arithmetic on it.
     */
    private String region;
    private String number;
    private String isshow;
    private String library;
    /**
     * Each section keeps the order of the JSON array; nothing in this class sorts the entries or
     * removes duplicates.
     */
    private ArrayList<GoodsBean> group_buy;
    private ArrayList<GoodsBean> goods_promotion;
    private ArrayList<GoodsBean> goods_hot;
    private ArrayList<GoodsBean> goods_new;
    private ArrayList<GoodsBean> goods_best;

    public ArrayList<GoodsBean> getGoods_best() {
        return goods_best;
    }

    public ArrayList<GoodsBean> getGoods_hot() {
        return goods_hot;
    }

    public ArrayList<GoodsBean> getGoods_new() {
        return goods_new;
    }

    public ArrayList<GoodsBean> getGoods_promotion() {
        return goods_promotion;
    }

    public ArrayList<GoodsBean> getGroup_buy() {
        return group_buy;
    }

    public String getIsshow() {
        return isshow;
    }

    public String getLibrary() {
        return library;
    }

    public String getNumber() {
        return number;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Each setter stores the given list reference itself, so later changes to that list show
     * through the matching getter.
     */
    public void setGoods_best(ArrayList<GoodsBean> goods_best) {
        this.goods_best = goods_best;
    }

    public void setGoods_hot(ArrayList<GoodsBean> goods_hot) {
        this.goods_hot = goods_hot;
    }

    public void setGoods_new(ArrayList<GoodsBean> goods_new) {
        this.goods_new = goods_new;
    }

    public void setGoods_promotion(ArrayList<GoodsBean> goods_promotion) {
        this.goods_promotion = goods_promotion;
    }

    public void setGroup_buy(ArrayList<GoodsBean> group_buy) {
        this.group_buy = group_buy;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public void setLibrary(String library) {
        this.library = library;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Each list prints through ArrayList.toString, which calls GoodsBean.toString for every entry,
     * so the output grows with the section sizes.
     */
    @Override
    public String toString() {
        return "IndexGoodsBean{" +
                "region='" + region + '\'' +
                ", number='" + number + '\'' +
                ", isshow='" + isshow + '\'' +
                ", library='" + library + '\'' +
                ", group_buy=" + group_buy +
                ", goods_promotion=" + goods_promotion +
                ", goods_hot=" + goods_hot +
                ", goods_new=" + goods_new +
                ", goods_best=" + goods_best +
                '}';
    }
}
