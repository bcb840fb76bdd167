// Stand-in: minified name of play-services-base's CommonStatusCodes; extends the served class.
package o9;

public class h_2 extends com.google.android.gms.common.api.CommonStatusCodes {
}
