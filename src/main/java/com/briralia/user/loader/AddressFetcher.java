/*
 * Binds ResultParser to AddressBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.AddressBean;

public class AddressFetcher extends ResultParser<AddressBean> {

}
