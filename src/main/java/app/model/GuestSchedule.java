/*
 * Request body with a guest name, a from/to time window and an allowedWeek string, each set
 * through its own setter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class GuestSchedule {


    @SerializedName("guestName")
    public String guestName;
    /**
     * Boxed Longs, so a bound that is never set stays null, and Gson by default leaves it out of
     * the JSON.
     */
    @SerializedName("allowedTimeFrom")
    public Long allowedTimeFrom;
    @SerializedName("allowedTimeTo")
    public Long allowedTimeTo;
    @SerializedName("allowedWeek")
    public String allowedWeek;

    public void setAllowedTimeFrom(Long allowedTimeFrom) {
        this.allowedTimeFrom = allowedTimeFrom;
    }

    public void setAllowedTimeTo(Long allowedTimeTo) {
        this.allowedTimeTo = allowedTimeTo;
    }

    public void setAllowedWeek(String allowedWeek) {
        this.allowedWeek = allowedWeek;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }
}
