/*
 * Request body like GuestSchedule with an extra "allowed" flag, carrying a guest's name, time
 * window, weekday string and allowed state.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class GuestScheduleRequest {


    @SerializedName("guestName")
    public String guestName;
    @SerializedName("allowedTimeFrom")
    public Long allowedTimeFrom;
    @SerializedName("allowedTimeTo")
    public Long allowedTimeTo;
    @SerializedName("allowedWeek")
    public String allowedWeek;
    /**
     * A boxed Boolean like the Long bounds, so any field left unset stays null and, with Gson's
     * default settings, is left out rather than sent as false or 0.
     */
    @SerializedName("allowed")
    public Boolean allowed;

    public void setAllowed(Boolean allowed) {
        this.allowed = allowed;
    }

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
