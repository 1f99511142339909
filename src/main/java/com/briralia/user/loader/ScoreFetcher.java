/*
 * Binds ResultParser to ScoreBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.ScoreBean;

public class ScoreFetcher extends ResultParser<ScoreBean>{

}
