// Stand-in: play-services-basement's AbstractSafeParcelable under a renamed package; extends the served class.
package safeparcel;

public abstract class AbstractSafeParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
