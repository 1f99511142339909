/*
 * Binds ResultParser to ProfitBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.ProfitBean;

public class ProfitFetcher extends ResultParser<ProfitBean>{

}
