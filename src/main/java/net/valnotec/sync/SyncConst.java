/*
 * String constants for sync: two device labels, an outbox base URL, two flight record status
 * codes, and a picture-sync flag encoded as "1" or "0".
 */
package net.valnotec.sync;

public class SyncConst {

    public final static String PC = "PC";
    public final static String PHONE = "PHONE";

    /**
     * It ends with a slash, so callers can append a path directly.
     */
    public final static String OUTBOX_V4 = "http://sync-cloud.example/logbook/outbox/";

    public final static String REC_STATUS_FLIGHT_1 = "1";
    public final static String REC_STATUS_FLIGHT_2 = "2";

    public final static String SYNC_PICT_YES = "1";
    public final static String SYNC_PICT_NO = "0";

}
