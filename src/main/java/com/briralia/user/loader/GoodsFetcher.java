/*
 * Binds ResultParser to GoodsBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.GoodsBean;

public class GoodsFetcher extends ResultParser<GoodsBean> {

}
