package net.valnotec.models;

import net.valnotec.databases.entities.CountryGeo;

/**
 * Pairs an aircraft registration with its country; fields are package-private, not private.
 */
public class TailsCountryModel {

	String mRegAC;
	public String getRegAC() {
		return mRegAC;
	}

	public void setRegAC(String mRegAC) {
		this.mRegAC = mRegAC;
	}

	public CountryGeo getCountry() {
		return mCountry;
	}

	public void setCountry(CountryGeo mCountry) {
		this.mCountry = mCountry;
	}

	CountryGeo mCountry;

	public TailsCountryModel(String mRegAC, CountryGeo mCountry) {
		this.mRegAC = mRegAC;
		this.mCountry = mCountry;
	}
}
