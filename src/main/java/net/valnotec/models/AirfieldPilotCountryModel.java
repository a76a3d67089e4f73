package net.valnotec.models;

import java.io.Serializable;

import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.CountryGeo;

/**
 * Pairs an airfield with its country for list display, plus a selection flag.
 */
public class AirfieldPilotCountryModel implements Serializable {
	private AirfieldPilot airfieldPilot;
	private CountryGeo mCountryGeo;
	/**
	 * New items always start unselected; the constructor resets the flag to false again.
	 */
	private boolean mIsSelected = false;

	public AirfieldPilotCountryModel(AirfieldPilot mAirfield,
                                     CountryGeo mCountryGeo) {

		this.airfieldPilot = mAirfield;

		this.mCountryGeo = mCountryGeo;

		this.mIsSelected  = false;
	}

	public AirfieldPilot getAirfieldPilot() {
		return airfieldPilot;
	}

	public void setAirfieldPilot(AirfieldPilot mAirfield) {
		this.airfieldPilot = mAirfield;
	}

	public CountryGeo getCountryGeo() {
		return mCountryGeo;
	}

	public void setCountryGeo(CountryGeo mCountryGeo) {
		this.mCountryGeo = mCountryGeo;
	}

	public boolean isSelected() {
		return mIsSelected;
	}

	public void setSelected(boolean mIsSelected) {
		this.mIsSelected = mIsSelected;
	}
}
