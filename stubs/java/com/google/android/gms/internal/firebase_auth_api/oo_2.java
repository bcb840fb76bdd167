// Stand-in: firebase-auth's server record of one enrolled second factor (minified name):
// Y2() enrollment id, X2() display name, V2() enrollment time in ms, Z2() phone number.
package com.google.android.gms.internal.firebase_auth_api;

public final class oo_2 {
    private final String enrollmentId;
    private final String displayName;
    private final long enrolledAt;
    private final String phoneNumber;

    public oo_2(String enrollmentId, String displayName, long enrolledAt, String phoneNumber) {
        this.enrollmentId = enrollmentId;
        this.displayName = displayName;
        this.enrolledAt = enrolledAt;
        this.phoneNumber = phoneNumber;
    }

    public String Y2() { return enrollmentId; }

    public String X2() { return displayName; }

    public long V2() { return enrolledAt; }

    public String Z2() { return phoneNumber; }
}
