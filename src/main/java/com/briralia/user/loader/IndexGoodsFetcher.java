/*
 * Binds ResultParser to IndexGoodsBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.IndexGoodsBean;

public class IndexGoodsFetcher extends ResultParser<IndexGoodsBean> {

}
