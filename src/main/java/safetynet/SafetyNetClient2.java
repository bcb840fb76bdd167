/*
 * Task-based SafetyNet client built on o9.j_2 with SafetyNet.API and no options. Most methods
 * start a request on this.v(), through either SafetyNet.SAFETY_NET_API or qa.k_2, and pass the
 * pending result together with a fresh SafetyNetClient response object to s9.x_2.a, returning its
 * kb.m_2. verifyAppsAsync and startSafeBrowsingAsync instead hand a call object built on this
 * client to C.
 */
package safetynet;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public class SafetyNetClient2 extends o9.j_2<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> {

	/**
	 * Both constructors pass the same API and ApiExceptionMapper; they differ only in whether an
	 * Activity or a Context is given.
	 */
	public SafetyNetClient2(@NonNull Activity activity) {
		super(activity, SafetyNet.API, null, new com.google.android.gms.common.api.internal.ApiExceptionMapper());
	}

	public SafetyNetClient2(@NonNull Context context) {
		super(context, SafetyNet.API, null, new com.google.android.gms.common.api.internal.ApiExceptionMapper());
	}

	/**
	 * The attestation bytes and the string go to qa.k_2.j together with v().
	 */
	public kb.m_2<SafetyNetClient.JwsResultCall> getAttestationResultAsync(@NonNull byte[] byArray, @NonNull String string) {
		return s9.x_2.a(qa.k_2.j(this.v(), byArray, string), new SafetyNetClient.JwsResultCall());
	}

	public kb.m_2<SafetyNetClient.VerifyEnabledCall> getVerifyAppsEnabledAsync() {
		return s9.x_2.a(SafetyNet.SAFETY_NET_API.isVerifyEnabled(this.v()), new SafetyNetClient.VerifyEnabledCall());
	}

	public kb.m_2<Void> verifyAppsAsync() {
		return this.C(new VerifyAppsCall(this));
	}

	public kb.m_2<SafetyNetClient.VerifyEnabledCall> listHarmfulAppsAsync() {
		return s9.x_2.a(SafetyNet.SAFETY_NET_API.verifyApps(this.v()), new SafetyNetClient.VerifyEnabledCall());
	}

	public kb.m_2<SafetyNetClient.HarmfulAppsCall> getHarmfulAppsAsync() {
		return s9.x_2.a(SafetyNet.SAFETY_NET_API.getHarmfulAppsResult(this.v()), new SafetyNetClient.HarmfulAppsCall());
	}

	public kb.m_2<SafetyNetClient.BlacklistsCall> lookupUrlAsync(@NonNull String string, @NonNull String string2, int... nArray) {
		// Both strings and the int varargs are forwarded unchanged, together with a fixed 3.
		return s9.x_2.a(qa.k_2.i(this.v(), string, 3, string2, nArray), new SafetyNetClient.BlacklistsCall());
	}

	public kb.m_2<Void> startSafeBrowsingAsync() {
		return this.C(new StartSafeBrowsingCall(this));
	}

	public kb.m_2<SafetyNetClient.RecaptchaTokenCall> getBlacklistsAsync(@NonNull String string) {
		return s9.x_2.a(SafetyNet.SAFETY_NET_API.getBlacklists(this.v(), string), new SafetyNetClient.RecaptchaTokenCall());
	}

}
