/*
 * Turns a signed count of thousandths of a degree into a hemisphere letter, whole degrees and
 * decimal minutes. Latitude and longitude differ only in their letters and in how many digits the
 * degrees get.
 */
package net.valnotec.utilities;

import java.util.Locale;

/**
 * Positions as the airfield file keeps them: thousandths of a degree, north and east positive.
 */
public class LocationUtils {

    /** "51477" gives "N 51° 28.6'". */
    public static String getLatitudeString(String pLatitude) {
        return format(pLatitude, "N", "S");
    }

    /** "-461" gives "W 000° 27.7'". */
    public static String getLongitudeString(String pLongitude) {
        return format(pLongitude, "E", "W");
    }

    private static String format(String pValue, String pPositive, String pNegative) {
        int thousandths;
        try {
            thousandths = Integer.parseInt(pValue.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
        // 51477 gives 51.477 degrees: 51 whole, and 0.477 × 60 = 28.62 minutes, printed "28.6".
        double degrees = Math.abs(thousandths) / 1000.0;
        int whole = (int) degrees;
        double minutes = (degrees - whole) * 60;
        // Latitude pads degrees to two digits and longitude to three. "%04.1f" pads the minutes,
        // so 5 minutes shows as "05.0".
        String pattern = pPositive.equals("N") ? "%s %02d° %04.1f'" : "%s %03d° %04.1f'";
        return String.format(Locale.US, pattern, thousandths < 0 ? pNegative : pPositive, whole, minutes);
    }
}
