// Stand-in: firebase-auth's server answer about an action code (minified name): Y2() the request
// type, W2() the email, X2() the new email, b3() whether a new email is set, c3() whether the
// request type is set, a3() whether a second factor is named, V2() that factor, Z2() whether the
// answer names a phone sign-in.
package com.google.android.gms.internal.firebase_auth_api;

public final class vo_2 {
    private final String requestType;
    private final String email;
    private final String newEmail;
    private final oo_2 secondFactor;
    private final boolean phoneSignIn;

    public vo_2(String requestType, String email, String newEmail, oo_2 secondFactor, boolean phoneSignIn) {
        this.requestType = requestType;
        this.email = email;
        this.newEmail = newEmail;
        this.secondFactor = secondFactor;
        this.phoneSignIn = phoneSignIn;
    }

    public String Y2() { return requestType; }

    public String W2() { return email; }

    public String X2() { return newEmail; }

    public boolean b3() { return newEmail != null; }

    public boolean c3() { return requestType != null; }

    public boolean a3() { return secondFactor != null; }

    public oo_2 V2() { return secondFactor; }

    public boolean Z2() { return phoneSignIn; }
}
