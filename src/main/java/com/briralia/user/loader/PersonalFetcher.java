/*
 * Binds ResultParser to PersonalBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.PersonalBean;

public class PersonalFetcher extends ResultParser<PersonalBean>{

}
