/*
 * Serializable row model that pairs an AirfieldPilot with its CountryGeo and adds a mutable
 * selection flag. Only setSelected changes the flag. Both references are stored as given and can
 * be replaced later through their setters.
 */
package net.valnotec.models;

import java.io.Serializable;

import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.CountryGeo;

public class AirfieldPilotCountryModel implements Serializable {
	private AirfieldPilot airfieldPilot;
	private CountryGeo mCountryGeo;
	private boolean mIsSelected = false;

	public AirfieldPilotCountryModel(AirfieldPilot pAirfieldPilot,
                                     CountryGeo pCountryGeo) {

		this.airfieldPilot = pAirfieldPilot;

		this.mCountryGeo = pCountryGeo;

		// The field initializer already sets false, so a new model always starts unselected.
		this.mIsSelected  = false;
	}

	public AirfieldPilot getAirfieldPilot() {
		return airfieldPilot;
	}

	public void setAirfieldPilot(AirfieldPilot pAirfieldPilot) {
		this.airfieldPilot = pAirfieldPilot;
	}

	public CountryGeo getCountryGeo() {
		return mCountryGeo;
	}

	public void setCountryGeo(CountryGeo pCountryGeo) {
		this.mCountryGeo = pCountryGeo;
	}

	public boolean isSelected() {
		return mIsSelected;
	}

	public void setSelected(boolean pIsSelected) {
		this.mIsSelected = pIsSelected;
	}
}
