/*
 * Turns a numeric code, passed as a decimal string, into fixed Chinese label text for orders: the
 * payment state, a pending-payment prompt, or an action label. Each method parses the code with
 * Integer.parseInt, so null or non-numeric input throws NumberFormatException. Codes outside 0 to
 * 4 fall through the switch and return an empty string.
 */
package com.briralia.user.wapi;

public class OrderTextUtil {

    public static String paymentStatusText(String index) {

        String text = "";

        switch (Integer.parseInt(index)) {
            case 0:
                text = "未支付";
                break;
            case 1:
                text = "已支付";
                break;
            case 2:
                text = "已取消";
                break;
            case 3:
                text = "无效";
                break;
            case 4:
                text = "退货";
                break;
        }

        return text;
    }

    /**
     * Works like paymentStatusText, except that code 0 gives 去支付 instead of 未支付.
     */
    public static String pendingPaymentText(String index){
        String text = "";
        switch (Integer.parseInt(index)) {
            case 0:
                text = "去支付";
                break;
            case 1:
                text = "已支付";
                break;
            case 2:
                text = "已取消";
                break;
            case 3:
                text = "无效";
                break;
            case 4:
                text = "退货";
                break;
        }

        return text;
    }

    /**
     * Codes 2 and 3 give an empty string, just as unknown codes do, so a caller cannot tell them
     * apart by the result. Both "1" and "4" give 评论.
     */
    public static String orderActionText(String index){
        String text = "";
        switch (Integer.parseInt(index)) {
            case 0:
                text = "取消订单";
                break;
            case 1:
                text = "评论";
                break;
            case 2:
                text = "";
                break;
            case 3:
                text = "";
                break;
            case 4:
                text = "评论";
                break;
        }

        return text;
    }
}
