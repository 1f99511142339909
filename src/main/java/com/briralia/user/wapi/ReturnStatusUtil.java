/*
 * Maps rebate status codes 0 to 3 to Chinese labels. Other numbers give an empty string, and null
 * or non-numeric input throws NumberFormatException.
 */
package com.briralia.user.wapi;

public class ReturnStatusUtil {

    public static String returnStatusText(String index) {

        String text = "";

        switch (Integer.parseInt(index)) {
            case 0:
                text = "未返利";
                break;
            case 1:
                text = "正在返利";
                break;
            case 2:
                text = "返利成功";
                break;
            case 3:
                text = "等待下一轮返利";
                break;
        }

        return text;
    }

}
