/*
 * Holds one duty flight's route, departure/arrival times, block time and date as strings set once
 * by the constructor; only the flight date can be read back.
 */
package net.valnotec.models;

/**
 * One flight of a duty as the duty screen lists it: its route, its times and its block time.
 */
public class DutyModel {
    private String mIcaoIata;
    private String mDepArrTime;
    private String mBlockTime;
    private String mFlightDate;

    public DutyModel(String pIcaoIata, String pDepArrTime, String pBlockTime, String pFlightDate) {
        mIcaoIata = pIcaoIata;
        mDepArrTime = pDepArrTime;
        mBlockTime = pBlockTime;
        mFlightDate = pFlightDate;
    }

    public String getmFlightDate() {
        return mFlightDate;
    }
}
