// Stand-in: a second renamed name of play-services-basement's SafeParcelable, used only for its
// nested annotations (Class, Field, Constructor, Param), which are the real ones.
package safeparcel;

public interface SafeParcelAnnotations extends com.google.android.gms.common.internal.safeparcel.SafeParcelable {
}
