package com.briralia.user.parser;

import com.briralia.user.model.CityModel;
import com.briralia.user.model.DistrictModel;
import com.briralia.user.model.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the region file, province elements holding city elements holding district elements:
 * {@code <province name=""><city name=""><district name="" zipcode=""/></city></province>}.
 * Each element joins the last one opened a level up.
 */
public class CityXmlHandler extends DefaultHandler {

	private final List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
	private ProvinceModel province;
	private CityModel city;

	public List<ProvinceModel> getProvinces() {
		return provinces;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("province")) {
			province = new ProvinceModel(attributes.getValue("name"));
			provinces.add(province);
		} else if (qName.equals("city")) {
			city = new CityModel(attributes.getValue("name"));
			province.getCityList().add(city);
		} else if (qName.equals("district")) {
			city.getDistrictList().add(new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
		}
	}
}
