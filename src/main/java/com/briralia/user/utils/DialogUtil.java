/*
 * Builds and shows the app's popup menus: an update menu, a date and time calendar, a sex chooser,
 * a pay-type chooser and a task-time wheel picker. Each show method inflates a layout, starts an
 * entry animation, stores the new PopupWindow in a static field and attaches small package-level
 * listener classes to its views. Those listeners read the static fields at tap time, so they act
 * on the most recently shown popup of each kind. The dismiss helpers here let the exit animation
 * finish before calling dismiss. The task-time picker shares its static label arrays and value
 * adapter with the wheel listeners.
 */
package com.briralia.user.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.briralia.user.R;
import com.briralia.user.cart.UpdateMenuCallback;
import com.briralia.user.cart.ResultCallback;
import com.briralia.user.cart.TextCallback;
import com.briralia.user.task.PayTask;
import com.briralia.user.wapi.bean.ChargeBean;
import com.briralia.user.weight.WheelView;
import com.briralia.user.weight.adapter.WheelAdapter;

public class DialogUtil {

	/**
	 * Value-wheel labels, refilled by fillOrdinals so each holds "1" up to its length: minutes
	 * 1–57, hours 1–23, days 1–29, weeks 1–10. WheelUnitChangeListener picks one by unit index.
	 */
	static String[] minuteValues = new String[57];
	static String[] hourValues = new String[23];
	static String[] dayValues = new String[29];
	static String[] weekValues = new String[10];

	/**
	 * Unit-wheel labels; index 0 has no value array, and indexes 1 to 4 match minuteValues,
	 * hourValues, dayValues and weekValues in WheelUnitChangeListener's switch.
	 */
	private static String[] unitNames = new String[] { "无重复", "分钟",
			"小时", "天", "周"  };
	/**
	 * Created on the first showTaskTimeMenu call and reused after that.
	 */
	private static WheelAdapter<String> unitAdapter;
	/**
	 * Starts on minuteValues. WheelUnitChangeListener replaces it, so it keeps the last unit's
	 * adapter between calls.
	 */
	static WheelAdapter<String> valueAdapter;
	/**
	 * Each popup field holds only the latest popup of its kind. A new show call overwrites it, and
	 * close listeners dismiss whatever it holds when tapped.
	 */
	static PopupWindow payTypePopup;// 支付类型选择菜单
	public static PopupWindow sexPopup;// 选择性别菜单
	static PopupWindow calendarPopup;
	public static PopupWindow taskTimePopup;
	/**
	 * 更新菜单
	 */
	static PopupWindow updateMenuPopup;

	/**
	 * 显示更新菜单
	 * 
	 * @param act
	 * @param titleName
	 * @param menuName1
	 * @param menuName2
	 * @param callback
	 */
	public static void showUpdateMenu(Activity act, View anchor,
			String titleName, String menuName1, String menuName2,
			UpdateMenuCallback callback) {
		LayoutInflater inflate = act.getLayoutInflater();
		View view = inflate.inflate(R.layout.layout_update_info_menu, null);
		// The content slides up while the full-window popup appears at once behind it.
		Animation animation = AnimationHelper.createSlideUpAnimation();
		view.startAnimation(animation);
		// MATCH_PARENT in both directions with focusable true, so the popup covers the whole
		// window and takes input until dismissed.
		updateMenuPopup = new PopupWindow(view,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, true);
		updateMenuPopup.setTouchable(true);
		// Integer.MIN_VALUE as an ARGB colour is 0x80000000, a half-transparent black. The
		// calendar, sex and pay-type popups use the same backdrop.
		updateMenuPopup.setBackgroundDrawable(new ColorDrawable(
				Integer.MIN_VALUE));
		updateMenuPopup.update();
		// The anchor only supplies the window to show in; the position comes from the bottom,
		// horizontally centred gravity.
		updateMenuPopup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// 关闭
		view.findViewById(R.id.view_top).setOnClickListener(
				new UpdateMenuCloseListener());

		TextView txtTitle = (TextView) view.findViewById(R.id.tv_title);
		txtTitle.setText(titleName);
		TextView txtMenu1 = (TextView) view.findViewById(R.id.tv_menu1_text);
		txtMenu1.setText(menuName1);
		// Item 1 calls onMenu1Click and item 2 calls onMenu2Click, each after the slide-down ends; cancel
		// and backdrop call neither.
		txtMenu1.setOnClickListener(new UpdateMenuItem1Listener(callback, view));
		TextView txtMenu2 = (TextView) view.findViewById(R.id.tv_menu2_text);
		txtMenu2.setText(menuName2);
		txtMenu2.setOnClickListener(new UpdateMenuItem2Listener(view, callback));
		TextView txtCancel = (TextView) view.findViewById(R.id.tv_cancel);
		txtCancel.setOnClickListener(new UpdateMenuCancelListener());
	}

	/**
	 * 显示日历
	 * 
	 * @param act
	 * @param anchor
	 * @param isShowTime
	 * @param callback
	 */
	public static void showCalendar(Activity act, View anchor,
			boolean isShowTime, TextCallback callback) {
		// Kept as strings so one-digit values can be zero-padded, e.g. minute 5 becomes "05".
		final String strMonth = String.valueOf(DateUtils.getInstance().getMonth());
		final String strMinute = String.valueOf(DateUtils.getInstance()
				.getMinute());
		// Default result if the date is not picked: month 3 becomes "03", the day is not padded. The
		// time part, of the form "9:05:00", is replaced as the time picker is set to its start below.
		String[] values = new String[] {
				DateUtils.getInstance().getYear()
						+ "-"
						+ (strMonth.length() == 1 ? "0" + strMonth
								: strMonth)
						+ "-" + DateUtils.getInstance().getDay(),
				DateUtils.getInstance().getHour()
						+ ":"
						+ (strMinute.length() == 1 ? "0" + strMinute
								: strMinute) + ":00" };
		LayoutInflater inflate = act.getLayoutInflater();
		View view = inflate.inflate(R.layout.layout_calendar, null);
		Animation animation = AnimationHelper.createSlideUpAnimation();
		view.startAnimation(animation);
		calendarPopup = new PopupWindow(view,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, true);
		calendarPopup.setTouchable(true);
		calendarPopup.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
		calendarPopup.update();
		calendarPopup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		TextView txtCancel = (TextView) view.findViewById(R.id.tv_cancel);
		txtCancel.setOnClickListener(new DismissClickListener());
		
		TextView txtConfirm = (TextView) view.findViewById(R.id.tv_confirm);
		// The same values array object goes to the confirm, date and time listeners, so all three
		// share one array.
		txtConfirm.setOnClickListener(new SelectConfirmListener(callback,
				values, view));

		DatePicker datePicker = (DatePicker) view.findViewById(R.id.dpPicker);
		// DatePicker months run 0 to 11, so one is subtracted; a month of 3 here opens the picker
		// on index 2.
		datePicker.init(DateUtils.getInstance().getYear(), DateUtils.getInstance()
				.getMonth() - 1, DateUtils.getInstance().getDay(),
				new DateChangeListener(values));
		TimePicker timePicker = (TimePicker) view.findViewById(R.id.tpPicker);
		timePicker.setOnTimeChangedListener(new TimeChangeListener(values));
		timePicker.setIs24HourView(true);
		// Opens in 24-hour view at the current hour and the current minute plus two, e.g. 14:30
		// shows 14:32.
		timePicker.setCurrentHour(DateUtils.getInstance().getHour());
		timePicker.setCurrentMinute(DateUtils.getInstance().getMinute() + 2);
		// The date picker is visible either way; isShowTime only decides whether the time picker
		// is shown or GONE.
		if (isShowTime) {
			datePicker.setVisibility(View.VISIBLE);
			timePicker.setVisibility(View.VISIBLE);
		} else {
			datePicker.setVisibility(View.VISIBLE);
			timePicker.setVisibility(View.GONE);
		}
		view.findViewById(R.id.view_top).setOnClickListener(
				new DismissClickListener());
	}

	/**
	 * 显示性别菜单
	 * 
	 * @param act
	 * @param callback
	 */
	public static void showSexMenu(Activity act, ResultCallback callback) {
		LayoutInflater inflate = act.getLayoutInflater();
		View view = inflate.inflate(R.layout.layout_choose_sex, null);
		// Fades in rather than sliding. The popup is centred over the activity's content view, not
		// an anchor passed in.
		Animation animation = AnimationHelper.createFadeAnimation(true, null);
		view.startAnimation(animation);
		sexPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		sexPopup.setTouchable(true);
		sexPopup.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
		sexPopup.update();
		// Its three options report "2", "1" and "0" through onSuccess, and the backdrop closes it
		// without a result.
		sexPopup.showAtLocation(CommonUtils.getContentView(act),
				Gravity.CENTER, 0, 0);
		// 关闭
		view.findViewById(R.id.view_top).setOnClickListener(
				new SexCloseListener());
		// 女
		TextView txtFemale = (TextView) view.findViewById(R.id.tv_female);
		txtFemale.setOnClickListener(new FemaleClickListener(callback));
		// 男
		TextView txtMale = (TextView) view.findViewById(R.id.tv_male);
		txtMale.setOnClickListener(new MaleClickListener(callback));
		// 保密
		TextView txtSecrecy = (TextView) view.findViewById(R.id.tv_secrecy);
		txtSecrecy.setOnClickListener(new SecrecyClickListener(callback));
	}

	/**
	 * 显示支付类型
	 * 
	 * @param act
	 * @param bean
	 */
	public static void showPayTypeMenu(Activity act, ChargeBean bean) {
		LayoutInflater inflate = act.getLayoutInflater();
		View view = inflate.inflate(R.layout.layout_choose_pay_type, null);
		Animation animation = AnimationHelper.createSlideUpAnimation();
		view.startAnimation(animation);
		payTypePopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		payTypePopup.setTouchable(true);
		payTypePopup
				.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
		payTypePopup.update();
		payTypePopup.showAtLocation(CommonUtils.getContentView(act),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// 关闭
		view.findViewById(R.id.view_top).setOnClickListener(
				new PayTypeCloseListener());
		// 微信
		ImageButton ibtnWechat = (ImageButton) view.findViewById(R.id.ibtn_wechat);
		ibtnWechat.setOnClickListener(new WechatPayClickListener());
		// 支付宝
		ImageButton ibtnAlipay = (ImageButton) view.findViewById(R.id.ibtn_alipay);
		// Only this button gets the activity and ChargeBean; the WeChat listener gets neither.
		ibtnAlipay.setOnClickListener(new AlipayClickListener(act, bean));
	}

	/**
	 * Index i gets the text of i+1, e.g. a length-23 array becomes "1" to "23". An empty array is
	 * left as it is.
	 */
	private static void fillOrdinals(String[] values) {
		for (int i = 0; i < values.length; i++) {
			values[i] = ("" + (i + 1));
		}
	}

	/**
	 * 任务的处理时间菜单
	 * 
	 * @param act
	 * @param callback
	 */
	public static void showTaskTimeMenu(Activity act,
			ResultCallback callback) {

		// Both adapters are built only when still null. Later calls reuse them, so the value wheel
		// reopens with the adapter last stored by WheelUnitChangeListener.
		if (valueAdapter == null)
			valueAdapter = new WheelAdapter<String>(act, minuteValues);
		if (unitAdapter == null)
			unitAdapter = new WheelAdapter<String>(act, unitNames);
		// The label arrays are refilled on every call, before the wheels are bound and shown.
		fillOrdinals(minuteValues);
		fillOrdinals(hourValues);
		fillOrdinals(dayValues);
		fillOrdinals(weekValues);
		
		LayoutInflater inflate = act.getLayoutInflater();
		View view = inflate.inflate(R.layout.layout_choose_add_task_time, null);
		Animation animation = AnimationHelper.createSlideUpAnimation();
		view.startAnimation(animation);

		final WheelView valueWheel = (WheelView) view
				.findViewById(R.id.wheel_value);
		valueWheel.setViewAdapter(valueAdapter);
		// Five rows of each wheel are visible at once.
		valueWheel.setVisibleItems(5);
		WheelView unitWheel = (WheelView) view.findViewById(R.id.wheel_unit);
		unitWheel.setViewAdapter(unitAdapter);
		unitWheel.setVisibleItems(5);
		// 添加change事件
		unitWheel.addChangingListener(new WheelUnitChangeListener(act, valueWheel));
		// WRAP_CONTENT height with a white background drawable, so this sheet sits at the bottom
		// without the dimmed full-window backdrop of the other popups.
		taskTimePopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		taskTimePopup.setTouchable(true);
		taskTimePopup.setBackgroundDrawable(act.getResources().getDrawable(
				R.drawable.white_bg));
		taskTimePopup.update();
		taskTimePopup.showAtLocation(CommonUtils.getContentView(act),
				Gravity.BOTTOM, 0, 0);

		TextView txtCancel = (TextView) view.findViewById(R.id.tv_cancel);
		// Cancel and confirm both act only when callback is non-null; with a null callback neither
		// button closes the popup.
		txtCancel.setOnClickListener(new TaskTimeCancelListener(callback));

		TextView txtConfirm = (TextView) view.findViewById(R.id.tv_confirm);
		txtConfirm.setOnClickListener(new TaskTimeConfirmListener(callback,
				valueWheel, unitWheel));
	}

	/**
	 * Called from AlipayClickListener. The task runs with a single empty-string argument and
	 * reports to PaymentResultCallback bound to this activity.
	 */
	static void startPaymentTask(Activity act, ChargeBean bean) {
		PayTask task = new PayTask(bean);
		task.setTaskCallBack(new PaymentResultCallback(act), act);
		task.executeParallel(new String[] { "" });
	}

	/**
	 * A null popup is ignored. Otherwise the content slides down and PopupDismissAnimationListener
	 * dismisses the window when the animation ends.
	 */
	static void dismissPopupAnimated(PopupWindow popup) {
		if (popup != null) {
			View contentView = popup.getContentView();
			Animation animation = AnimationHelper
					.createSlideDownAnimation(new PopupDismissAnimationListener(
							popup));
			contentView.startAnimation(animation);
		}
	}

	/**
	 * Same pattern as dismissPopupAnimated, but with the fade built with false and
	 * PopupFadeDismissListener; it closes the sex popup.
	 */
	static void dismissPopupFade(PopupWindow popup) {
		if (popup != null) {
			View contentView = popup.getContentView();
			Animation animation = AnimationHelper.createFadeAnimation(false,
					new PopupFadeDismissListener(popup));
			contentView.startAnimation(animation);
		}
	}

}
