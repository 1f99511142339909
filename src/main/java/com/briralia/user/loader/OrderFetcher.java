/*
 * Binds ResultParser to OrderBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.OrderBean;

public class OrderFetcher extends ResultParser<OrderBean> {

}
