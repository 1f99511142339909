/*
 * Parses the bundled region file with a SAX parser driving CityXmlHandler, then walks the
 * resulting province, city and district tree. It checks fixed entries at known positions, then the
 * shape every entry must have for the address form to read it. It runs as plain JUnit.
 */
package com.briralia.user.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.briralia.user.model.CityModel;
import com.briralia.user.model.DistrictModel;
import com.briralia.user.model.ProvinceModel;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;

public class CityXmlHandlerTest {

	@Test
	public void regionFileParsesIntoProvincesCitiesAndDistricts() throws Exception {
		CityXmlHandler handler = new CityXmlHandler();
		// The path is relative, so the test must run with the module directory as its working
		// directory.
		InputStream input = new FileInputStream("src/main/assets/province_data.xml");
		SAXParserFactory.newInstance().newSAXParser().parse(input, handler);
		input.close();

		List<ProvinceModel> provinces = handler.getProvinces();
		// Tied to the asset's contents: adding or removing a province in the file breaks this
		// count.
		assertEquals(5, provinces.size());
		DistrictModel first = provinces.get(0).getCityList().get(0).getDistrictList().get(0);
		assertEquals("东城区", first.getName());
		assertEquals("100010", first.getZipcode());
		CityModel shenzhen = provinces.get(2).getCityList().get(1);
		assertEquals("深圳市", shenzhen.getName());
		assertEquals("南山区", shenzhen.getDistrictList().get(2).getName());
		// The address form drops the last character of province and city, and reads the first
		// district of every city it shows.
		for (ProvinceModel province : provinces) {
			// At least one character must come before the stripped last character, or the form
			// would be left with an empty name.
			assertTrue(province.getName().matches(".+[省市]"));
			assertFalse(province.getCityList().isEmpty());
			for (CityModel city : province.getCityList()) {
				assertTrue(city.getName().endsWith("市"));
				assertFalse(city.getDistrictList().isEmpty());
			}
		}
	}
}
