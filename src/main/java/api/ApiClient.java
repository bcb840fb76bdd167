package api;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The Play services API client the deprecated LocationApi takes as each call's first argument.
 */
public abstract class ApiClient extends GoogleApiClient {
}
