/*
 * Runs the app's real task classes through ServerTestBase's run, data and login helpers against a
 * server started fresh for each test, so each test begins from the seed state. login stores the
 * user id in SessionStore, and later tasks in the same test act as that user. A refused request is
 * checked through its null bundle and the server's message, not through its RetError.
 */
package com.briralia.user.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.briralia.user.ServerTestBase;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.OrderFetcher;
import com.briralia.user.loader.TaskFetcher;
import com.briralia.user.loader.UserFetcher;
import com.briralia.user.session.SessionStore;
import com.briralia.user.wapi.bean.AddressBean;
import com.briralia.user.wapi.bean.ChargeBean;
import com.briralia.user.wapi.bean.GoodsBean;
import com.briralia.user.wapi.bean.OrderBean;
import com.briralia.user.wapi.bean.TaskBean;
import com.briralia.user.wapi.bean.UserBean;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's tasks against the stand-in shop server (seed: users 13800000001..3, password 123456). */
@RunWith(RobolectricTestRunner.class)
public class ShopTasksTest extends ServerTestBase {

	@Test
	public void registerWithTheSentCodeThenLogIn() {
		// SendCodeTask hands the verification code back in the UserBean's code field, so the test
		// can register without any other channel.
		String code = ((UserBean) data(new SendCodeTask("13911112222"))).getCode();
		// Prefixing "x" makes a code that cannot match, so the registration is refused without
		// changing the sent code.
		RetError wrong = run(new RegisterTask("13911112222", "secret", "x" + code));
		assertNull(wrong.getBundle());
		assertEquals("验证码错误", wrong.getErrorMessage());

		data(new RegisterTask("13911112222", "secret", code));
		UserBean user = login("13911112222", "secret");
		assertEquals("13911112222", user.getUser_name());
		// The new user gets the id after the three seeded users.
		assertEquals("4", user.getUser_id());
	}

	@Test
	public void wrongPasswordGivesTheServersMessage() {
		RetError r = run(new LoginTask("13800000001", "654321", null, "1"));
		assertEquals(RetError.NONE, r);
		assertNull(r.getBundle());
		assertEquals("密码错误", r.getErrorMessage());
	}

	@Test
	public void cartAddChangeDeleteAndClear() {
		login("13800000001", "123456");
		// Each goods bean from GoodsDetailTask is reused as the cart item, with quantity 1 at its
		// shop price.
		for (String id : new String[] {"4", "5"}) {
			GoodsBean goods = data(new GoodsDetailTask(id));
			goods.setGoods_number("1");
			goods.setGoods_price(goods.getShop_price());
			data(new AddToCartTask(goods));
		}
		// ChangeCartNumberTask returns the whole cart after the change, so the test can read both
		// lines from one call.
		List<GoodsBean> cart = data(new ChangeCartNumberTask("4", "3"));
		assertEquals(2, cart.size());
		assertEquals("3", cart.get(0).getGoods_number());
		assertEquals("39.90", cart.get(0).getGoods_price());

		// The item is deleted by its cart record id, not its goods id, which leaves goods 4 alone
		// in the cart.
		data(new DeleteCartItemTask(cart.get(1).getRec_id()));
		cart = data(new LoadCartTask());
		assertEquals(1, cart.size());
		assertEquals("4", cart.get(0).getGoods_id());

		// cartDel with no item empties the whole cart, and a second call on the empty cart is
		// refused with a message.
		data(new ActionTask("cartDel", new UserFetcher(), "Order"));
		assertTrue(((List<?>) data(new LoadCartTask())).isEmpty());
		assertEquals("购物车是空的", run(new ActionTask("cartDel", new UserFetcher(), "Order")).getErrorMessage());
	}

	@Test
	public void firstAddressIsDefaultUntilAnotherIsSet() {
		login("13800000003", "123456");
		data(new AddAddressTask(address("北京", "朝阳区", "建国路88号")));
		data(new AddAddressTask(address("上海", "浦东新区", "世纪大道100号")));
		List<AddressBean> list = data(new LoadAddressListTask("20", "1"));
		assertEquals(2, list.size());
		// The first address saved gets tag "1", which marks it as the default, and later ones get
		// "0".
		assertEquals("1", list.get(0).getTag());
		assertEquals("0", list.get(1).getTag());

		data(new SetDefaultAddressTask(list.get(1).getAddress_id()));
		// TagAddressTask returns the default address, so this shows that SetDefaultAddressTask
		// moved the tag.
		AddressBean chosen = data(new TagAddressTask());
		assertEquals(list.get(1).getAddress_id(), chosen.getAddress_id());
		assertEquals("世纪大道100号", chosen.getAddress());
	}

	@Test
	public void orderIsPricedPaidAndListed() throws Exception {
		login("13800000001", "123456");
		// The string lists goods id and quantity pairs: two lines, with goods 4 at quantity 2, as
		// the order detail below shows.
		OrderBean order = data(new OrderAddTask("9-1,4-2", "1"));
		assertEquals("797.80", order.getGoods_amount());

		ChargeBean charge = new ChargeBean();
		charge.setChannel("alipay");
		// The amount is in cents: 797.80 × 100 = 79780, which the issued charge echoes as an
		// integer.
		charge.setAmount("79780");
		charge.setOrder_no(order.getOrder_sn());
		charge.setBody("my body");
		charge.setSubject("我相信商城商品");
		JSONObject issued = new JSONObject((String) data(new PayTask(charge)));
		assertEquals(79780, issued.getInt("amount"));
		assertEquals(order.getOrder_sn(), issued.getString("order_no"));

		// Status "1" marks the order as paid, so it can no longer be cancelled at the end of this
		// test.
		data(new SaveOrderStatusTask(order.getOrder_id(), "1"));
		List<OrderBean> orders = data(new ActionTask("orderList", new OrderFetcher(), "Order"));
		assertEquals(order.getOrder_id(), orders.get(0).getOrder_id());
		assertEquals("1", orders.get(0).getOrder_status());
		List<GoodsBean> lines = data(new OrderDetailTask(order.getOrder_id()));
		assertEquals(2, lines.size());
		assertEquals("2", lines.get(1).getGoods_number());
		// This test adds no address, so the address on each line comes from the seed data for this
		// user.
		assertEquals("广东深圳南山区科技园南路18号", lines.get(0).getUser_address());
		assertEquals("只有未支付的订单可以取消", run(new OrderActionTask("cancelOrder", order.getOrder_id())).getErrorMessage());
	}

	@Test
	public void assigneeFinishesATaskOnce() {
		login("13800000001", "123456");
		TaskBean task = new TaskBean();
		// The task is assigned to user 2, who then logs in; the second login replaces the first
		// session.
		task.setTo_userid("2");
		task.setTime("2030-01-01 9:00");
		task.setContent("盘点仓库");
		task.setRemind_time(3600);
		data(new CreateTaskTask(task));

		login("13800000002", "123456");
		List<TaskBean> open = data(new ActionTask("taskingList", new TaskFetcher(), "Task"));
		String id = open.get(0).getId();
		TaskBean detail = data(new TaskDetailTask(id));
		// user_name_1 and user_name_2 carry the seed names of users 1 and 2, and status "0" marks
		// the task as still open.
		assertEquals("张明", detail.getUser_name_1());
		assertEquals("李芳", detail.getUser_name_2());
		assertEquals("0", detail.getStatus());

		data(new UpdateTaskStatusTask(id, "1"));
		assertEquals("1", ((TaskBean) data(new TaskDetailTask(id))).getStatus());
		// Once a status other than "0" is saved, the server refuses any further change.
		assertEquals("任务已结束，不能再修改", run(new UpdateTaskStatusTask(id, "2")).getErrorMessage());
	}

	@Test
	public void partnersAreListedByLevel() {
		login("13800000001", "123456");
		// The two types give separate partner lists for the logged-in user, each row carrying its
		// order amount and percentage.
		List<UserBean> first = data(new PartnerListTask(PartnerListTask.TYPEONE));
		List<UserBean> second = data(new PartnerListTask(PartnerListTask.TYPETWO));
		assertEquals(1, first.size());
		assertEquals("李芳", first.get(0).getUser_name());
		assertEquals("118.00", first.get(0).getOrder_amount());
		assertEquals("10%", first.get(0).getPercentage());
		assertEquals("王强", second.get(0).getUser_name());
		assertEquals("5%", second.get(0).getPercentage());
	}

	/** As the add-address screen fills it (province and city without their last character). */
	private static AddressBean address(String city, String district, String detail) {
		AddressBean a = new AddressBean();
		a.setAddress(detail);
		a.setCity(city);
		a.setConsignee("王强");
		a.setDistrict(district);
		a.setMobile("13800000003");
		// This reads the logged-in user, so the helper must be called after login.
		a.setUser_id(SessionStore.getUserId());
		// The province field gets the same value as the city.
		a.setProvince(city);
		a.setCountry("中国");
		return a;
	}
}
