/*
 * Checks how UserFetcher.getRetError turns a raw reply string into a RetError. A null reply gives
 * NETWORK_ERROR and unreadable text gives ERROR, each with a message. A JSON reply with Code
 * "0000" gives NONE, with DetailInfo parsed into the bundle's taskData. Any other code also gives
 * NONE, but with no bundle, so a caller must test the bundle and not only the RetError.
 */
package com.briralia.user.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.briralia.user.enums.RetError;
import com.briralia.user.wapi.bean.BaseRetBean;
import com.briralia.user.wapi.bean.BaseReturnBean;
import com.briralia.user.wapi.bean.UserBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultParserTest {

	@Test
	public void failedRequestsAreErrorsWithAMessage() {
		RetError network = new UserFetcher().getRetError(null);
		assertEquals(RetError.NETWORK_ERROR, network);
		RetError bad = new UserFetcher().getRetError("<html>");
		assertEquals(RetError.ERROR, bad);
		assertNotNull(network.getErrorMessage());
		assertNotNull(bad.getErrorMessage());
	}

	@Test
	public void successCarriesTheBeanOrTheList() {
		String json = "{\"Code\":\"0000\",\"Message\":\"ok\",\"DetailInfo\":{\"user_id\":\"7\",\"user_name\":\"amy\"}}";
		RetError one = new UserFetcher().getRetError(json);
		assertEquals(RetError.NONE, one);
		// An object DetailInfo comes back as a single UserBean under taskData.
		assertEquals("7", ((UserBean) one.getBundle().getSerializable("taskData")).getUser_id());
		// written back, the reply keeps its DetailInfo
		assertTrue(BaseReturnBean.fromJson(json, UserBean.class, new BaseRetBean<UserBean>()).toJson(UserBean.class)
				.contains("\"user_name\":\"amy\""));

		// An array DetailInfo comes back as a List of beans, in the order of the array.
		RetError list = new UserFetcher().getRetError(
				"{\"Code\":\"0000\",\"DetailInfo\":[{\"user_id\":\"1\"},{\"user_id\":\"2\"}]}");
		assertEquals(RetError.NONE, list);
		List<?> users = (List<?>) list.getBundle().getSerializable("taskData");
		assertEquals("2", ((UserBean) users.get(1)).getUser_id());
	}

	@Test
	public void otherCodeIsTheServersMessageWithoutData() {
		RetError r = new UserFetcher().getRetError("{\"Code\":\"1001\",\"Message\":\"密码错误\"}");
		// A refusal is still NONE: the null bundle below is what marks it as failed.
		assertEquals(RetError.NONE, r);
		assertNull(r.getBundle());
		assertEquals("密码错误", r.getErrorMessage());

		// With no Message in the reply, the code itself becomes the error message.
		r = new UserFetcher().getRetError("{\"Code\":\"1002\"}");
		assertNull(r.getBundle());
		assertEquals("1002", r.getErrorMessage());
	}
}
