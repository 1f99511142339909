/*
 * Binds ResultParser to AccountInfoBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.AccountInfoBean;

public class AccountInfoFetcher extends ResultParser<AccountInfoBean>{

}
