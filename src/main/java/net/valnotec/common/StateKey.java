package net.valnotec.common;

/**
 * Keys for persisted state values.
 */
public class StateKey {

    // whether the last sync is incomplete
    public static final String SYNC_INCOMPLETE = "SYNC_INCOMPLETE";

    // name of the last sync log file
    public static final String LAST_SYNC_LOG_FILE = "lastSyncLogFile";

    // saved pilots
    public static final String SAVED_PILOT1 = "SAVED_PILOT1";
    /**
     * Each pilot slot has its own key, and values are stored as strings, so changing one leaves
     * data saved under the old string unreachable.
     */
    public static final String SAVED_PILOT2 = "SAVED_PILOT2";
    public static final String SAVED_PILOT3 = "SAVED_PILOT3";
    public static final String SAVED_PILOT4 = "SAVED_PILOT4";

    public static final String SAVED_AIRCRAFT = "SAVED_AIRCRAFT";
    public static final String SAVED_DATE = "SAVED_DATE";
    public static final String SAVED_TASK = "SAVED_TASK";

    // title keys
    public static final String TITLE_U1 = "U1";
    public static final String TITLE_U2 = "U2";
    public static final String TITLE_U3 = "U3";
    public static final String TITLE_U4 = "U4";
    /**
     * The UserN values differ from U1 to U4 above, so the two title sets never share a stored key.
     */
    public static final String TITLE_USER_N1 = "UserN1";
    public static final String TITLE_USER_N2 = "UserN2";
    public static final String TITLE_USER_N3 = "UserN3";

    // calendar keys
    public static final String EXPORT_CALENDAR_KEY = "ExportCalendar";
    public static final String DEFAULT_CALENDAR_ID = "DefaultCalendarId";
}
