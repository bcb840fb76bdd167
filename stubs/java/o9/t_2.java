// Stand-in: minified name of play-services-base's Result; extends the served interface.
package o9;

public interface t_2 extends com.google.android.gms.common.api.Result {
}
