/*
 * Holds one resolved place, filled through setters, and builds the names shown for it:
 * getDisplayName picks the most specific non-empty field, and getFullName joins district and city.
 */
package com.obsarel.weather.internal.logic;

import com.obsarel.weather.utils.StringUtils2;

public class LocationInfo {
	private String countryCode;
	private String region;
	private String city;
	private String province;
	private String district;
	private String street;
	private String zipCode;

	private String timeZone;

	public String getCountryCode() {
		return countryCode;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	/**
	 * Order of preference is district, then city, then province, then region; if all are null or
	 * empty the result is empty. For a city such as "Springfield, North" only the text before the
	 * first comma is kept and passed to StringUtils2.formatName.
	 */
	public String getDisplayName() {
		String name = "";
		if (district != null && district.length() > 0) {
			name = district;
		} else if (city != null && city.length() > 0) {
			if (city != null && city.indexOf(",") != -1) {
				name = StringUtils2.formatName(city.substring(0, city.indexOf(",")));
			} else {
				name = StringUtils2.formatName(city);
			}
		} else if (province != null && province.length() > 0) {
			name = province;
		} else if (region != null && region.length() > 0) {
			name = region;
		}
		return name;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getFullName() {
		String name = "";
		if (district != null && district.length() > 0) {
			name += district + ", ";
		}
		if (city != null && city.length() > 0) {
			name += city + ", ";
		}
		// Drops the trailing separator, so district "A" and city "B" give "A, B" and a lone city
		// "B" gives "B".
		if (name.endsWith(", ")) {
			name = name.substring(0, name.length() - 2);
		}
		return name;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

}
