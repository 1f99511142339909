package com.briralia.user.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of a province with its districts in file order.
 */
public class CityModel {

	private final String name;
	private final List<DistrictModel> districtList = new ArrayList<DistrictModel>();

	public CityModel(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<DistrictModel> getDistrictList() {
		return districtList;
	}
}
