/*
 * Holds one decoded fingerprint report set in a single constructor call; the action shares the
 * enum of PIN and card reports, and status and bioData stay raw ints.
 */
package packet;

/**
 * USER_BIO_REPORT: slot, fingerprint reading status (step) and the number of steps.
 */
public class BioReport {
    public UserCodeReport.Action action;
    public int userSlot;
    public int status;
    public int bioData;

    public BioReport(UserCodeReport.Action action, int userSlot, int status, int bioData) {
        this.action = action;
        this.userSlot = userSlot;
        this.status = status;
        this.bioData = bioData;
    }

    public UserCodeReport.Action getAction() {
        return action;
    }

    public int getUserSlot() {
        return userSlot;
    }

    public int getStatus() {
        return status;
    }

    public int getBioData() {
        return bioData;
    }
}
