/*
 * Kind of page load that finished: first load, refresh back to page one, or load more.
 */
package com.briralia.user.wapi;

public enum PageLoadType {
    /***
     * 第一次加载成功!
     */
    FIRST,
    /**
     * 刷新完成，切换到第一页数据!
     */
    REFRESH,
    /**
     * 加载更多完成！
     */
    LOADMORE;
}
