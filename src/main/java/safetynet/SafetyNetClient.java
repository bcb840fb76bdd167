/*
 * Declares callback-style SafetyNet calls, each taking an o9.k_2 and returning o9.n_2 of a result
 * interface, and nests those result interfaces together with matching response classes. Each
 * response class extends o9.s_2 of its result type and answers every getter by forwarding to the
 * object returned from a(), holding no data of its own. SafetyNetClient2 creates these response
 * classes to wrap its task results.
 */
package safetynet;

import android.content.Context;

import java.util.List;
import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
public interface SafetyNetClient {

	@Deprecated
	boolean isVerifyAppsEnabled(Context context);

	/**
	 * The byte array is passed through to the attestation request together with the client.
	 */
	@Deprecated
	o9.n_2<JwsResult> getAttestationResult(o9.k_2 googleApiClient, byte[] byArray);

	@Deprecated
	o9.n_2<RecaptchaToken> getBlacklists(o9.k_2 googleApiClient, String string);

	@Deprecated
	o9.n_2<VerifyEnabledResult> isVerifyEnabled(o9.k_2 googleApiClient);

	@Deprecated
	o9.n_2<HarmfulAppsResult> getHarmfulAppsResult(o9.k_2 googleApiClient);

	@Deprecated
	o9.n_2<VerifyEnabledResult> verifyApps(o9.k_2 googleApiClient);

	/**
	 * Unlike most declarations here, this one is not deprecated and takes a list of ints plus a
	 * string.
	 */
	o9.n_2<BlacklistsResult> listHarmfulApps(o9.k_2 googleApiClient, List<Integer> list, String string);

	/**
	 * The trailing ints are varargs, so callers may pass none.
	 */
	@Deprecated
	o9.n_2<BlacklistsResult> lookupUrl(o9.k_2 googleApiClient, String string, String string2, int ... nArray);


	/**
	 * Wrapper for getBlacklists results; its token comes from the RecaptchaToken held by the base
	 * class.
	 */
	class RecaptchaTokenCall extends o9.s_2<RecaptchaToken> {
		public String getRecaptchaToken() {
			return this.a().getTokenResult();
		}
	}


	@Deprecated
	interface RecaptchaToken extends o9.t_2 {
		String getTokenResult();
	}

	class HarmfulAppsCall extends o9.s_2<HarmfulAppsResult> {
		public List<HarmfulAppsData> getHarmfulAppList() {
			// The cast is to the class's own type argument, so it changes nothing at run time.
			return ((HarmfulAppsResult) this.a()).getHarmfulAppList();
		}

		public int getHarmfulAppCount() {
			return this.a().getHarmfulAppCount();
		}

		public long getLastUpdateTimeMs() {
			return this.a().getLastUpdateTimeMs();
		}
	}

	@Deprecated
	interface HarmfulAppsResult extends o9.t_2 {
		long getLastUpdateTimeMs();

		List<HarmfulAppsData> getHarmfulAppList();

		int getHarmfulAppCount();
	}

	class VerifyEnabledCall extends o9.s_2<VerifyEnabledResult> {
		public boolean isVerifyEnabled() {
			return this.a().isVerifyEnabled();
		}
	}

	@Deprecated
	interface VerifyEnabledResult extends o9.t_2 {
		boolean isVerifyEnabled();
	}

	@ShowFirstParty
	class BlacklistsCall extends o9.s_2<BlacklistsResult> {

		public List<ErrorState> getBlacklists() {
			return this.a().getBlacklists();
		}

		public long getLastUpdateTimeMs() {
			return this.a().getLastUpdateTimeMs();
		}

		public String getMetadata() {
			return this.a().getMetadata();
		}

		/**
		 * Exposes the result's getState under the name getState2.
		 */
		public byte[] getState2() {
			return this.a().getState();
		}
	}


	@Deprecated
	@ShowFirstParty
	interface BlacklistsResult extends o9.t_2 {
		List<ErrorState> getBlacklists();

		String getMetadata();

		byte[] getState();

		long getLastUpdateTimeMs();
	}

	class JwsResultCall extends o9.s_2<JwsResult> {
		public String getJwsResult() {
			return this.a().getJwsResult();
		}
	}


	@Deprecated
	interface JwsResult extends o9.t_2 {
		String getJwsResult();
	}

}
