// Stand-in: the minified name u9.a_2 of play-services-basement's AbstractSafeParcelable; extends the served class.
// It does not implement u9.d_2, so d_2's nested annotations (a_2 .. g_2) do not hide u9.b_2 / u9.c_2 in subclasses.
package u9;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class a_2 extends AbstractSafeParcelable {
}
