package net.valnotec.fragments;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Adding and editing one of the phone's flights.
 */
public class FlightAddFragment {
    /** The form of FlightPilot.FlightDate. */
    public static final SimpleDateFormat DB_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.US);
}
