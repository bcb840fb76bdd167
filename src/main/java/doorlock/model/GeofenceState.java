package doorlock.model;

/**
 * SmartEvsaToData stores these by name; a renamed constant no longer loads and comes back as
 * NORMAL.
 */
public enum GeofenceState {
    START,
    STOP,
    /* 进入范围时的状态  */
    INGRESS,
    /* 走出范围时的状态  */
    EGRESS,
    EGRESS_CHECKING,
    NORMAL
}
