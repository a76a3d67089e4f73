/*
 * Computes sunrise and sunset with the approximate sunrise equation. CalculateSun converts the
 * inputs to degrees and a longitude in hours, then asks sunEvent once for each event. sunEvent
 * goes from the sun's mean anomaly, true longitude, right ascension and declination to the local
 * hour angle, and returns the UTC hour, or null after setting PolarDayNight.
 */
package net.valnotec.common;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

/**
 * Sunrise and sunset of a date at a position (thousandths of a degree, north and east positive),
 * in minutes from midnight UTC of that date: below 0 is the day before, above 1440 the day after.
 */
public class SunCalc {
    /** The sun's zenith at sunrise and sunset, refraction included. */
    private static final double ZENITH = 90.833;

    /**
     * Only its day of the year is used.
     */
    public Calendar PosDate;
    public int PosLatitude;
    public int PosLongitude;
    /** Sunrise, minutes from midnight UTC. */
    public int SR;
    /** Sunset, minutes from midnight UTC. */
    public int SS;
    /** 0, or 1 for polar day (no sunset), 2 for polar night (no sunrise). */
    public int PolarDayNight;

    public void CalculateSun(Context pContext) {
        // Reset on each call; sunEvent sets it again when the sun stays up or stays down.
        PolarDayNight = 0;
        int dayOfYear = PosDate.get(Calendar.DAY_OF_YEAR);
        double latitude = PosLatitude / 1000.0;
        double longitudeHours = PosLongitude / 1000.0 / 15;
        Double rise = sunEvent(dayOfYear, latitude, longitudeHours, true);
        Double set = sunEvent(dayOfYear, latitude, longitudeHours, false);
        // On polar day or night, SR and SS keep the values from the previous call.
        if (rise == null || set == null) {
            return;
        }
        // e.g. a sunrise at 5.5 h UTC gives SR = 330.
        SR = (int) Math.round(rise * 60);
        SS = (int) Math.round(set * 60);
    }

    /**
     * The sunrise equation: the hour UTC of sunrise or sunset, or null (with PolarDayNight set)
     * when the sun does not cross the horizon that day.
     */
    private Double sunEvent(int pDayOfYear, double pLatitude, double pLongitudeHours, boolean pRise) {
        // Approximate day of the event: day 80 at longitude 15000 (1 h) gives 80 + (6 - 1) / 24
        // for sunrise.
        double t = pDayOfYear + ((pRise ? 6 : 18) - pLongitudeHours) / 24;
        double meanAnomaly = 0.9856 * t - 3.289;
        double trueLongitude = normalize(meanAnomaly + 1.916 * sin(meanAnomaly) + 0.020 * sin(2 * meanAnomaly) + 282.634, 360);
        double rightAscension = normalize(Math.toDegrees(Math.atan(0.91764 * tan(trueLongitude))), 360);
        // Moves the right ascension into the same 90° quadrant as the true longitude, since atan
        // returns only -90° to 90°.
        rightAscension += Math.floor(trueLongitude / 90) * 90 - Math.floor(rightAscension / 90) * 90;
        rightAscension /= 15;
        double sinDeclination = 0.39782 * sin(trueLongitude);
        double cosDeclination = Math.cos(Math.asin(sinDeclination));
        // Beyond ±1 the sun never reaches the zenith angle: above 1 it stays below the horizon all
        // day, below -1 above it.
        double cosHourAngle = (Math.cos(Math.toRadians(ZENITH)) - sinDeclination * sin(pLatitude)) / (cosDeclination * Math.cos(Math.toRadians(pLatitude)));
        if (cosHourAngle > 1) {
            PolarDayNight = 2;
            return null;
        }
        if (cosHourAngle < -1) {
            PolarDayNight = 1;
            return null;
        }
        double hourAngle = Math.toDegrees(Math.acos(cosHourAngle));
        // Sunrise lies on the morning side, so its hour angle is 360 minus the angle.
        hourAngle = (pRise ? 360 - hourAngle : hourAngle) / 15;
        double localMeanTime = normalize(hourAngle + rightAscension - 0.06571 * t - 6.622, 24);
        // Not normalized, so the UTC hour can fall below 0 or pass 24, which gives minutes outside
        // 0 to 1440.
        return localMeanTime - pLongitudeHours;
    }

    private static double sin(double pDegrees) {
        return Math.sin(Math.toRadians(pDegrees));
    }

    private static double tan(double pDegrees) {
        return Math.tan(Math.toRadians(pDegrees));
    }

    private static double normalize(double pValue, double pRange) {
        // The double modulo maps negatives into range: normalize(-30, 360) gives 330.
        return ((pValue % pRange) + pRange) % pRange;
    }

    /** 75 minutes give "01:15". */
    public String ShowHHMM(int pMinutes) {
        return String.format(Locale.US, "%02d:%02d", pMinutes / 60, pMinutes % 60);
    }
}
