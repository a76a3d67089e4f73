/*
 * Pairs an Integer code with a String type as a mutable bean. The three constructors set neither,
 * only the code, or both, and any field they skip stays null. Unlike FlightPilot, it is neither
 * Serializable nor Cloneable.
 */
package net.valnotec.databases.entities;

public class Launches {

   private Integer LaunchCode;
   private String LaunchType;

   

   
    public Launches() {
    }
    public Launches(Integer LaunchCode) {
        this.LaunchCode = LaunchCode;
       
    }
    public Launches(Integer LaunchCode, String LaunchType) {
        
      this.LaunchCode=LaunchCode;
      this.LaunchType=LaunchType;

        
    }


    public Integer getLaunchCode() {
        return LaunchCode;
    }

    public void setLaunchCode(Integer LaunchCode) {
        this.LaunchCode = LaunchCode;
    }

    public String getLaunchType() {
        return LaunchType;
    }

    public void setLaunchType(String LaunchType) {
        this.LaunchType = LaunchType;
    }

}
