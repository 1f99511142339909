/*
 * Binds ResultParser to CatBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.CatBean;

public class CatFetcher extends ResultParser<CatBean> {

}
