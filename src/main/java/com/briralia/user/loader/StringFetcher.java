/*
 * Uses String as the payload type passed to BaseReturnBean.fromJson.
 */
package com.briralia.user.loader;

public class StringFetcher extends ResultParser<String> {

}
