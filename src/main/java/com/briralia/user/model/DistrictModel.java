package com.briralia.user.model;

/**
 * A district of a city, with its postal code.
 */
public class DistrictModel {

	private final String name;
	private final String zipcode;

	public DistrictModel(String name, String zipcode) {
		this.name = name;
		this.zipcode = zipcode;
	}

	public String getName() {
		return name;
	}

	public String getZipcode() {
		return zipcode;
	}
}
