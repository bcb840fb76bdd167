// Stand-in: minified name of play-services-base's HasApiKey, the interface of an API client with options O.
package o9;

public interface l_2<O extends com.google.android.gms.common.api.Api.ApiOptions> {
}
