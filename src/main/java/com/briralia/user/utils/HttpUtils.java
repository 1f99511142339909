/*
 * POSTs a JSON body and reads the whole reply as UTF-8 text. It returns null on a non-200 status
 * or on any exception. Before connecting, a system property can swap the server root at the start
 * of the URL.
 */
package com.briralia.user.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpUtils {

	/** 接口地址里的服务器根(http 或 https), 可由系统属性 shop.server 改指别的服务器(如 http://127.0.0.1:8080). */
	private static final Pattern SERVER_ROOT = Pattern.compile("^https?://shop\\.example");

	/** POST 一段 JSON, 返回应答文本; 请求失败时返回 null. */
	public static String post(String url, String body) {
		String server = System.getProperty("shop.server");
		if (server != null) {
			// quoteReplacement makes a $ or backslash in the property literal; the anchored
			// pattern changes only the leading root, and a URL that does not match is left
			// unchanged.
			url = SERVER_ROOT.matcher(url).replaceFirst(Matcher.quoteReplacement(server));
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// Any other status, even 201 or 204, gives the same null as a failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((n = in.read(b)) > 0) {
				buf.write(b, 0, n);
			}
			in.close();
			return buf.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on every path, including the early null return.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
