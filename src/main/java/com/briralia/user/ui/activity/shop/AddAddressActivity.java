/*
 * Form screen for adding or editing a delivery address, with a bottom popup of three linked wheels
 * for picking province, city and district from a bundled XML file. onCreate reads an optional
 * AddressBean extra; when one is present, the form is filled, the save button switches to update
 * mode and a right button for setting the default appears. Region data is parsed once into
 * cityMap, districtMap and codeMap, and each wheel change refreshes the wheels below it and the
 * selected* fields. Saving validates the inputs, copies them into the shared address bean and runs
 * an add or save task with a callback object wrapping this activity.
 */
package com.briralia.user.ui.activity.shop;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.model.CityModel;
import com.briralia.user.model.DistrictModel;
import com.briralia.user.model.ProvinceModel;
import com.briralia.user.parser.CityXmlHandler;
import com.briralia.user.session.SessionStore;
import com.briralia.user.task.AddAddressTask;
import com.briralia.user.task.SaveAddressTask;
import com.briralia.user.task.SetDefaultAddressTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.utils.PhoneValidator;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.AddressBean;
import com.briralia.user.weight.OnWheelChangeListener;
import com.briralia.user.weight.WheelView;
import com.briralia.user.weight.adapter.WheelAdapter;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener, OnWheelChangeListener {
	PopupWindow popupWindow;
	View pickerView;

	private void bindWheels(View pickerView) {
		provinceWheel = (WheelView) pickerView.findViewById(R.id.id_province);
		cityWheel = (WheelView) pickerView.findViewById(R.id.id_city);
		districtWheel = (WheelView) pickerView.findViewById(R.id.id_district);

	}

	/**
	 * Builds the picker content once per activity; every later showPopup reuses this same view.
	 */
	private void initPickerView() {
		pickerView = getLayoutInflater().inflate(R.layout.layout_choose_address, null);
		pickerView.findViewById(R.id.tv_confirm).setOnClickListener(new AddAddressConfirmListener(this));
		pickerView.findViewById(R.id.tv_cancel).setOnClickListener(new AddAddressCancelListener(this));
		bindWheels(pickerView);
		attachWheelListeners();
		setupPicker();
	}

	private void fillForm() {
		// Only called when an existing bean was passed in, since setting the default needs that
		// bean's address_id.
		showRightButtonWithText("设为默认").setOnClickListener(this);
		detailAddressEdit.setText(address.getAddress());
		usernameEdit.setText(address.getConsignee());
		phoneEdit.setText(address.getMobile());
		// The region text comes from the bean and fullAddress stays null, so validateForm keeps
		// the bean's own province, city and district unless updateAddressText runs.
		chooseAddressView.setText(address.getProvince() + "，" + address.getCity() + "，" + address.getDistrict());
	}

	private void initViews() {
		setCenterTitle("添加收货地址");

		showLeftButton().setOnClickListener(new AddAddressBackListener(this));

		detailAddressEdit = (EditText) findViewById(R.id.et_detail_address);
		usernameEdit = (EditText) findViewById(R.id.et_username);
		phoneEdit = (EditText) findViewById(R.id.et_phonenumber);
		saveButton = (Button) findViewById(R.id.btn_save);
		// tag 2 adds a new address, tag 1 saves changes to an existing one
		saveButton.setTag(2);
		saveButton.setOnClickListener(this);

		chooseAddressView = (TextView) findViewById(R.id.tv_choose_address);
		chooseAddressView.setOnClickListener(this);
	}

	/**
	 * Setting fullAddress is what makes validateForm copy the picker's selection into the bean.
	 */
	final void updateAddressText() {
		fullAddress = selectedProvince + "，" + selectedCity + "，" + selectedDistrict;
		chooseAddressView.setText(fullAddress);
	}

	private void showPopup() {
		// A new PopupWindow wraps the same pickerView on every tap; the last argument makes it
		// focusable.
		popupWindow = new PopupWindow(pickerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_bg));
		popupWindow.showAtLocation((View) findViewById(R.id.ll_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

	private void attachWheelListeners() {
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		districtWheel.addChangingListener(this);

	}

	private void setupPicker() {
		// loadRegionData reads the bundled region data. provinceNames stays null until it returns, so the
		// province adapter must be set after this call.
		loadRegionData();

		// Wheel index i maps to provinceNames[i], the parsed order, which updateCity relies on.
		provinceWheel.setViewAdapter(new WheelAdapter<String>(this, provinceNames));

		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);

		districtWheel.setVisibleItems(7);

		updateCity();
		updateDistrict();

	}

	/**
	 * Takes the city from the city wheel's index into the current province's array, then resets
	 * the district wheel to its first entry. Relies on updateCity having set selectedProvince
	 * first.
	 */
	private void updateDistrict() {
		int cityIndex = cityWheel.getCurrentItem();
		selectedCity = cityMap.get(selectedProvince)[cityIndex];
		String areas[] = districtMap.get(selectedCity);

		if (areas == null) {
			// A city with no district entry gets one empty row, so the wheel has something to show
			// and areas[0] exists.
			areas = new String[] { "" };
		}
		districtWheel.setViewAdapter(new WheelAdapter<String>(this, areas));
		districtWheel.setCurrentItem(0);
		selectedDistrict = areas[0];
		// codeMap is keyed by district name alone, so when two cities share a district name, the
		// code parsed last is the one returned.
		selectedDistrictCode = codeMap.get(selectedDistrict);

	}

	/**
	 * Cascades downward so the city and district wheels never show entries from a previously
	 * selected province.
	 */
	private void updateCity() {
		int provinceIndex = provinceWheel.getCurrentItem();
		selectedProvince = provinceNames[provinceIndex];
		String cities[] = cityMap.get(selectedProvince);
		if (cities == null) {
			cities = new String[] { "" };
		}
		cityWheel.setViewAdapter(new WheelAdapter<String>(this, cities));
		// Must reset to 0 before updateDistrict reads the city wheel's index into the new array;
		// for example, a previous item 5 would be out of range for a province with three cities.
		cityWheel.setCurrentItem(0);

		updateDistrict();
	}

	private void updateAddress() {
		// validateForm also writes the form into address, so SaveAddressTask receives the edited
		// bean; nothing is sent when a check fails.
		if (validateForm()) {
			SaveAddressTask task = new SaveAddressTask(address);
			task.setTaskCallBack(new AddAddressUpdateCallback(this), this);
			task.executeParallel("");
		}
	}

	final void finishWithResult() {
		// 300 is the result code ChooseAddressActivity checks before reloading its list; the
		// Intent carries no extras.
		setResult(300, new Intent(this, ChooseAddressActivity.class));
		exitActivity();
	}

	private void setDefaultAddress() {
		// Uses the id of the bean that was passed in; the form is not validated or saved first.
		SetDefaultAddressTask task = new SetDefaultAddressTask(address.getAddress_id());
		task.setTaskCallBack(new AddAddressDefaultCallback(this), this);
		task.executeParallel("");
	}

	private void addAddress() {
		// When address is null, validateForm creates a fresh AddressBean, so the task always gets
		// a bean holding the form values.
		if (validateForm()) {
			AddAddressTask addAddressTask = new AddAddressTask(address);
			addAddressTask.setTaskCallBack(new AddAddressCreateCallback(this), this);
			addAddressTask.executeParallel("");
		}
	}

	/**
	 * Checks the fields in a fixed order and shows a toast only for the first failure: name, phone
	 * present, detail address, region chosen, then phone format. The region check compares against
	 * the placeholder string resource, so an edit form filled from a bean passes without the
	 * picker being opened.
	 */
	private boolean validateForm() {
		boolean result = false;
		// Appending "" turns each Editable into a String.
		String detailAddressStr = detailAddressEdit.getText() + "";
		String userNameStr = usernameEdit.getText() + "";
		String phoneNumberStr = phoneEdit.getText() + "";
		String choosedAddressStr = chooseAddressView.getText() + "";

		if (TextUtils.isEmpty(userNameStr.trim())) {
			ToastUtils.showToast("请输入收货人姓名");
		} else if (TextUtils.isEmpty(phoneNumberStr.trim())) {
			ToastUtils.showToast("请输入手机号");
		} else if (TextUtils.isEmpty(detailAddressStr.trim())) {
			ToastUtils.showToast("请输入详细地址");
		} else if (choosedAddressStr.equals(getResources().getString(R.string.clickChooseSSQ))) {
			ToastUtils.showToast("请选择省市区");
		} else if (!PhoneValidator.isPhoneNumber(phoneNumberStr)) {
			ToastUtils.showToast("手机号不符合规范");
		} else {
			result = true;

			if (address == null) {
				address = new AddressBean();

			}
			address.setAddress(detailAddressStr);
			// the region comes from the picker once it was confirmed (an edit keeps its own); the last
			// character of the city and province names is dropped
			if (fullAddress != null) address.setCity(selectedCity.substring(0, selectedCity.length() - 1));
			address.setConsignee(userNameStr);
			if (fullAddress != null) address.setDistrict(selectedDistrict);
			address.setMobile(phoneNumberStr);

			// The user id comes from the current session, not from the form.
			address.setUser_id(SessionStore.getUserId());

			if (fullAddress != null) address.setProvince(selectedProvince.substring(0, selectedProvince.length() - 1));

			address.setCountry("中国");
		}

		return result;
	}

	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView districtWheel;
	/**
	 * Names currently shown by the wheels; they are the keys used for cityMap and districtMap
	 * lookups.
	 */
	protected String selectedProvince, selectedCity;
	protected String[] provinceNames;

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// A province change rebuilds cities and districts, a city change rebuilds districts, and a
		// district change only updates the selected name and code.
		if (wheel == provinceWheel) {
			updateCity();
		} else if (wheel == cityWheel) {
			updateDistrict();
		} else if (wheel == districtWheel) {
			// newValue indexes the same districtMap array that updateDistrict gave the wheel.
			selectedDistrict = districtMap.get(selectedCity)[newValue];
			selectedDistrictCode = codeMap.get(selectedDistrict);
		}
	}

	/**
	 * Province name to city names, city name to district names, district name to code; filled only
	 * by loadRegionData. Keys are names, so cities with the same name in different provinces share
	 * one districtMap entry, and the last one parsed wins.
	 */
	protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
	protected Map<String, String[]> districtMap = new HashMap<String, String[]>();
	protected Map<String, String> codeMap = new HashMap<String, String>();

	/**
	 * These start as empty strings and keep them until loadRegionData preselects the first
	 * district.
	 */
	protected String selectedDistrict = "", selectedDistrictCode = "";

	// reads the bundled province/city/district data into the lookup maps
	protected void loadRegionData() {
		AssetManager asset = getAssets();
		try {
			InputStream input = asset.open("province_data.xml");

			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

			SAXParser saxParser = saxParserFactory.newSAXParser();

			CityXmlHandler cityXmlHandler = new CityXmlHandler();

			// The handler collects ProvinceModel objects while SAX streams the file; getProvinces
			// is read only after parse returns.
			saxParser.parse(input, cityXmlHandler);

			input.close();

			List<ProvinceModel> provinceList = cityXmlHandler.getProvinces();
			// Preselects the first province, city and district so the selected* fields match the
			// wheels' initial item 0.
			if (null != provinceList && !provinceList.isEmpty()) {
				selectedProvince = provinceList.get(0).getName();
				List<CityModel> cityList = provinceList.get(0).getCityList();
				if (null != cityList && !cityList.isEmpty()) {
					selectedCity = cityList.get(0).getName();
					List<DistrictModel> districtList = cityList.get(0).getDistrictList();
					selectedDistrict = districtList.get(0).getName();
					selectedDistrictCode = districtList.get(0).getZipcode();
				}
			}

			// The catch below only prints the trace, so the maps keep whatever entries were added
			// before a failure.
			provinceNames = new String[provinceList.size()];
			for (int i = 0; i < provinceList.size(); i++) {

				provinceNames[i] = provinceList.get(i).getName();
				List<CityModel> cityList = provinceList.get(i).getCityList();
				String[] cityNames = new String[cityList.size()];

				for (int j = 0; j < cityList.size(); j++) {

					cityNames[j] = cityList.get(j).getName();

					List<DistrictModel> districtList = cityList.get(j).getDistrictList();
					String[] distrinctNameArray = new String[districtList.size()];
					DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];
					for (int k = 0; k < districtList.size(); k++) {

						DistrictModel mDistrict = new DistrictModel(districtList.get(k).getName(), districtList.get(k)
								.getZipcode());
						codeMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
						distrinctArray[k] = mDistrict;
						distrinctNameArray[k] = mDistrict.getName();
					}

					districtMap.put(cityNames[j], distrinctNameArray);
				}

				cityMap.put(provinceList.get(i).getName(), cityNames);
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	EditText detailAddressEdit, usernameEdit, phoneEdit;
	TextView chooseAddressView;
	Button saveButton;
	/**
	 * Null until updateAddressText runs.
	 */
	String fullAddress;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_choose_address:
				showPopup();
				// Hides the soft keyboard after the popup opens; getCurrentFocus must be non-null
				// here, otherwise this call throws.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				break;
			case R.id.btn_save:
				// The comparison is by reference; it matches because autoboxing 1 and 2 in setTag
				// yields the same cached Integer objects that Integer.valueOf returns.
				if (view.getTag() == Integer.valueOf(1)) {
					updateAddress();
				} else if (view.getTag() == Integer.valueOf(2)) {
					addAddress();
				}
				break;
			case R.id.btn_right:
				setDefaultAddress();
				break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The extra is read before super.onCreate; a non-null bean puts the screen into edit mode.
		address = (AddressBean) getIntent().getSerializableExtra("dataBean");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_address);
		initViews();
		initPickerView();
		if (address != null) {
			fillForm();
			saveButton.setText("确认修改");
			saveButton.setTag(1);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page end and pause calls pair with the start and resume calls in onResume under the
		// same page name.
		MobclickAgent.onPageEnd("AddAddressActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AddAddressActivity");
		MobclickAgent.onResume(this);
	}

	/**
	 * Null for a new address until validateForm creates it; the add, save and default tasks all
	 * read this one bean.
	 */
	AddressBean address;

}
