/*
 * Binds ResultParser to TaskBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.TaskBean;

public class TaskFetcher extends ResultParser<TaskBean> {

}
