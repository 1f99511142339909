/*
 * Binds ResultParser to PicBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.PicBean;

public class PicFetcher extends ResultParser<PicBean> {

}
