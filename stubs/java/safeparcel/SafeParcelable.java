// Stand-in: play-services-basement's SafeParcelable under a renamed package; its nested
// annotations (Class, Field, Constructor, Param, Reserved, VersionField) are the real ones.
package safeparcel;

public interface SafeParcelable extends com.google.android.gms.common.internal.safeparcel.SafeParcelable {
}
