package net.valnotec.common;

/**
 * App-wide values.
 */
public class MCCPilotLogConst {
    /**
     * Set by BaseActivity from R.bool.is_tablet: true when the two-pane tablet layout is in use.
     */
    public static boolean sIsTablet;
}
