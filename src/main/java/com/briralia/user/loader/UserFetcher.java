/*
 * Binds ResultParser to UserBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.UserBean;

public class UserFetcher extends ResultParser<UserBean>{

}
