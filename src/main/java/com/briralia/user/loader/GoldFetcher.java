/*
 * Binds ResultParser to GoldBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.GoldBean;

public class GoldFetcher extends ResultParser<GoldBean> {

}
