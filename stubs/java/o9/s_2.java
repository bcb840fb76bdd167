// Stand-in: minified name of play-services-base's Response; extends the served class, a() = getResult().
package o9;

public class s_2<T extends com.google.android.gms.common.api.Result> extends com.google.android.gms.common.api.Response<T> {
    protected T a() { return getResult(); }
}
