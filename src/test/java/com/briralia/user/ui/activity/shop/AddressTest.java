/*
 * Exercises the address list and the address form. The tests add an address through every
 * validation message and the region picker, edit one and make it the default, and page through a
 * long list. The server is seeded and checked directly with address tasks, while the screens are
 * driven by clicks. Each finished form is handed back to the list with returnResult, after which
 * the list reloads. The list opened with extra value 2 treats a row tap as "edit this address"
 * rather than "pick it".
 */
package com.briralia.user.ui.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briralia.user.R;
import com.briralia.user.ServerTestBase;
import com.briralia.user.session.SessionStore;
import com.briralia.user.task.AddAddressTask;
import com.briralia.user.task.LoadAddressListTask;
import com.briralia.user.task.TagAddressTask;
import com.briralia.user.ui.activity.MainTabActivity;
import com.briralia.user.wapi.bean.AddressBean;
import com.briralia.user.weight.WheelView;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** J39-J44: my addresses, from the Mine tab or as the Mine tab opens them (mode 2: a tap edits). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ServerTestBase {

	/**
	 * Searches only the activity's own content, which is enough for the form and list fields.
	 */
	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * The same value the Mine tab sends, so a row tap opens the form for editing.
	 */
	private static ChooseAddressActivity openFromMine() {
		return open(ChooseAddressActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class).putExtra("dataBean", 2));
	}

	/**
	 * After the count matches, it also drains pending tasks, so row views read afterwards reflect
	 * the finished load.
	 */
	private static ListView waitForRows(ChooseAddressActivity chooser, final int count) {
		final ListView list = (ListView) chooser.findViewById(R.id.listView);
		waitUntil(count + " addresses", () -> list.getAdapter().getCount() == count);
		waitForTasks();
		return list;
	}

	/**
	 * Builds an address owned by the logged-in user for seeding through AddAddressTask; callers
	 * vary only the consignee, district and detail.
	 */
	private static AddressBean address(String consignee, String district, String detail) {
		AddressBean a = new AddressBean();
		a.setUser_id(SessionStore.getUserId());
		a.setConsignee(consignee);
		a.setMobile("13900000001");
		a.setCountry("中国");
		a.setProvince("上海");
		a.setCity("上海");
		a.setDistrict(district);
		a.setAddress(detail);
		return a;
	}

	/**
	 * Used for validation failures and for success alike; the expected toast tells which outcome
	 * was reached.
	 */
	private static void save(AddAddressActivity form, String message) {
		form.findViewById(R.id.btn_save).performClick();
		waitForToast(message);
	}

	@Test
	public void addFromTheMineTabWithTheRegionPicker() {
		login("13800000003", "123456");
		MainTabActivity main = openTab(R.id.tab_mine);
		main.findViewById(R.id.goodsAddress).performClick();
		ChooseAddressActivity chooser = openNext(main, ChooseAddressActivity.class);
		waitForTasks();
		assertEquals(0, ((ListView) chooser.findViewById(R.id.listView)).getAdapter().getCount());

		chooser.findViewById(R.id.btn_add_new_address).performClick();
		AddAddressActivity form = openNext(chooser, AddAddressActivity.class);
		// The empty form reports problems one at a time in a fixed order: name, phone, detail,
		// region. Each step fills only the field just reported.
		save(form, "请输入收货人姓名");
		EditText name = (EditText) form.findViewById(R.id.et_username);
		name.setText("王强");
		save(form, "请输入手机号");
		((EditText) form.findViewById(R.id.et_phonenumber)).setText("1380000");
		// A seven-digit phone passes the emptiness check here; its format is rejected only after
		// the region is set, so that check runs last.
		save(form, "请输入详细地址");
		((EditText) form.findViewById(R.id.et_detail_address)).setText("科技园南路18号");
		save(form, "请选择省市区");

		// The name field keeps the focus it had while typed in; Robolectric's getCurrentFocus reports what a test sets.
		name.requestFocus();
		shadowOf(form).setCurrentFocus(name);
		form.findViewById(R.id.tv_choose_address).performClick();
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(picker.isShowing());
		View wheels = picker.getContentView();
		((WheelView) wheels.findViewById(R.id.id_province)).setCurrentItem(2);
		((WheelView) wheels.findViewById(R.id.id_city)).setCurrentItem(1);
		((WheelView) wheels.findViewById(R.id.id_district)).setCurrentItem(2);
		wheels.findViewById(R.id.tv_confirm).performClick();
		assertEquals("广东省，深圳市，南山区", text(form, R.id.tv_choose_address));
		save(form, "手机号不符合规范");

		((EditText) form.findViewById(R.id.et_phonenumber)).setText("13800000003");
		save(form, "添加成功");
		assertTrue(form.isFinishing());
		// Handing the form's result to the list is what triggers its reload.
		returnResult(chooser, form);
		ListView list = waitForRows(chooser, 1);
		assertEquals("科技园南路18号", ((TextView) row(list, 0).findViewById(R.id.tv_detail_address)).getText());
		// The first and only address becomes the default, shown by its visible marker.
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_default_choose).getVisibility());
		AddressBean saved = ((List<AddressBean>) data(new LoadAddressListTask("20", "1"))).get(0);
		// The stored province and city text differs from the picker label shown above, so the
		// server values are checked on their own.
		assertEquals("广东深圳南山区", saved.getProvince() + saved.getCity() + saved.getDistrict());
		assertEquals("13800000003", saved.getMobile());
	}

	@Test
	public void editOneThenSetItAsDefault() {
		login("13800000001", "123456");
		// This user already has one address, so the list shows two rows after seeding one more.
		data(new AddAddressTask(address("张丽", "浦东新区", "世纪大道100号")));
		ChooseAddressActivity chooser = openFromMine();
		final ListView list = waitForRows(chooser, 2);

		list.performItemClick(row(list, 1), 1, 1);
		AddAddressActivity form = openNext(chooser, AddAddressActivity.class);
		assertEquals("确认修改", text(form, R.id.btn_save));
		assertEquals("上海，上海，浦东新区", text(form, R.id.tv_choose_address));
		((EditText) form.findViewById(R.id.et_detail_address)).setText("世纪大道200号");
		save(form, "修改成功");
		returnResult(chooser, form);
		// The count is already 2 before the reload, so the wait also requires the edited address
		// text at row 1.
		waitUntil("the edited row", () -> list.getAdapter().getCount() == 2
				&& "世纪大道200号".equals(((AddressBean) list.getAdapter().getItem(1)).getAddress()));
		waitForTasks();
		assertEquals("世纪大道200号", ((TextView) row(list, 1).findViewById(R.id.tv_detail_address)).getText());
		AddressBean edited = ((List<AddressBean>) data(new LoadAddressListTask("20", "1"))).get(1);
		assertEquals("上海上海浦东新区", edited.getProvince() + edited.getCity() + edited.getDistrict());

		list.performItemClick(row(list, 1), 1, 1);
		form = openNext(chooser, AddAddressActivity.class);
		// The form's right button sets this address as the default and closes the form.
		form.findViewById(R.id.btn_right).performClick();
		waitUntil("the form to close", form::isFinishing);
		returnResult(chooser, form);
		// Tag "1" marks the default; the marker must move from row 0 to row 1.
		waitUntil("the new default", () -> list.getAdapter().getCount() == 2
				&& "1".equals(((AddressBean) list.getAdapter().getItem(1)).getTag()));
		waitForTasks();
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_default_choose).getVisibility());
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_default_choose).getVisibility());
		// TagAddressTask returns the current default, which must be the edited address.
		assertEquals("世纪大道200号", ((AddressBean) data(new TagAddressTask())).getAddress());
	}

	@Test
	public void scrollingToTheLastRowLoadsTheNextPage() {
		login("13800000003", "123456");
		// Twenty-one addresses are one more than the page size of 20 used by
		// LoadAddressListTask("20", "1"), so a second page is needed.
		for (int i = 1; i <= 21; i++) {
			data(new AddAddressTask(address("王强", "黄浦区", "南京东路" + i + "号")));
		}
		ChooseAddressActivity chooser = openFromMine();
		ListView list = waitForRows(chooser, 20);
		// Selecting and building the last row of page 1 is what triggers loading page 2.
		list.setSelection(19);
		row(list, 19);
		waitForRows(chooser, 21);
		assertEquals("南京东路21号", ((AddressBean) list.getAdapter().getItem(20)).getAddress());

		// back from adding one more (result 300): the list is loaded again from page 1
		chooser.findViewById(R.id.btn_add_new_address).performClick();
		data(new AddAddressTask(address("王强", "黄浦区", "南京东路22号")));
		shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivityForResult().intent, 300, null);
		// An exact count of 22 shows the reload replaced the 21 rows already shown instead of
		// appending to them.
		waitForRows(chooser, 22);
	}
}
