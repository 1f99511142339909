/*
 * Binds ResultParser to CommentBean, the type DetailInfo is parsed into.
 */
package com.briralia.user.loader;

import com.briralia.user.wapi.bean.CommentBean;

public class CommentFetcher extends ResultParser<CommentBean>{

}
