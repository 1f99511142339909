package com.briralia.user.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A province with its cities in file order.
 */
public class ProvinceModel {

	private final String name;
	private final List<CityModel> cityList = new ArrayList<CityModel>();

	public ProvinceModel(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<CityModel> getCityList() {
		return cityList;
	}
}
