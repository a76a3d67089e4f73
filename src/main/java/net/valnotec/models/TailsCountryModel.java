/*
 * Plain holder that pairs an aircraft registration string with a CountryGeo. Both fields are
 * package-private, so code in the same package can read or write them without going through the
 * accessors.
 */
package net.valnotec.models;

import net.valnotec.databases.entities.CountryGeo;

public class TailsCountryModel {

	String mRegAC;
	public String getRegAC() {
		return mRegAC;
	}

	public void setRegAC(String pRegAC) {
		this.mRegAC = pRegAC;
	}

	public CountryGeo getCountry() {
		return mCountry;
	}

	public void setCountry(CountryGeo pCountry) {
		this.mCountry = pCountry;
	}

	CountryGeo mCountry;

	public TailsCountryModel(String pRegAC, CountryGeo pCountry) {
		this.mRegAC = pRegAC;
		this.mCountry = pCountry;
	}
}
