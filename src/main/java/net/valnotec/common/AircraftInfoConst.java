/*
 * Defines shared codes for flight records: integer bit flags for flight type and instrument
 * conditions, string codes for power source, crew, engine and pilot-function ratings, and
 * sequential integer codes for aircraft class.
 */
package net.valnotec.common;

/**
 * Constants used to represent Aircraft specific Flight Info
 */

public class AircraftInfoConst {
  // Flight type flags
  public static final int XC = 1;
  /**
   * XC (1), RELIEF (2), ACT_INSTR (4), IFR (64), SIM_INSTR (128) and MIN_U1 to MIN_U4 are each a
   * distinct single bit, so any set can share one int; for example XC | IFR gives 65, and 65 & IFR
   * is nonzero.
   */
  public static final String XC_STRING = "XC";
  public static final int RELIEF = 2;
  public static final String RELIEF_STRING = "Relief";
  /**
   * BLANK and UNPOWERED both hold "0", so a stored "0" cannot tell them apart.
   */
  public static final String BLANK = "0";
  public static final String UNPOWERED = "0";
  public static final String AIRCRAFT = "1";
  public static final String SIMULATOR = "2";
  public static final String SIMULATOR_TEXT = " (simulator)";

  // Ratings
  public static final String SINGLE_PILOT = "1";
  public static final String MULTI_PILOT = "2";
  /**
   * String codes repeat across groups: "1" is SINGLE_PILOT, SE_PISTON and PIC, so a code's meaning
   * depends on the field it is read from.
   */
  public static final String SE_PISTON = "1";
  public static final String SE_TURBOPROP_SHAFT = "2";
  public static final String SE_TURBOJET_FAN = "3";
  public static final String ME_PISTON = "4";
  public static final String ME_TURBOPROP_SHAFT = "5";
  public static final String ME_TURBOJET_FAN = "6";
  public static final String DUAL = "3";
  public static final String CO_PILOT = "2";
  public static final String INSTRUCTOR = "4";
  public static final String EXAMINER = "6";
  public static final String PIC = "1";
  public static final String PICUS = "5";
  public static final String PICUS_PF = "7";

  // Flags
  public static final int IFR = 64;
  public static final String IFR_STRING = "IFR";
  public static final int SIM_INSTR = 128;
  public static final String SIM_INSTR_STRING = "Sim.Instr";
  public static final int ACT_INSTR = 4;
  public static final String ACT_INSTR_STRING = "Act.Instr";

  /**
   * These double from 2048 to 16384, bits 11 to 14, clear of the other flags.
   */
  public static final int MIN_U1 = 2048;
  public static final int MIN_U2 = 4096;
  public static final int MIN_U3 = 8192;
  public static final int MIN_U4 = 16384;

  // Class of aircraft
  public static final int MICROLIGHT = 1;
  /**
   * Class values run 1 to 5 and are not bits, so one int holds only one class.
   */
  public static final int GLIDER = 2;
  public static final int LIGHTER_THAN_AIR = 3;
  public static final int ROTORCRAFT = 4;
  public static final int AEROPLANE = 5;
}
