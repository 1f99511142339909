/*
 * Binds ResultParser to MyBonusBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.MyBonusBean;

public class MyBonusFetcher extends ResultParser<MyBonusBean>{

}
