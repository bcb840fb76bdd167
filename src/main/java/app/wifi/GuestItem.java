/*
 * Serializable bean for one selectable lock row. checked starts false, so a new row is unselected
 * until setChecked(true) is called.
 */
package app.wifi;

import java.io.Serializable;

/**
 * A lock row of the lock selection: its uid, name and whether it is checked.
 */
public class GuestItem implements Serializable {
    public String uid;
    public String name;
    public boolean checked;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
