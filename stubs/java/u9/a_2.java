// Stand-in: the minified name u9.a_2 of play-services-basement's AbstractSafeParcelable; extends the served class.
package u9;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class a_2 extends AbstractSafeParcelable {
}
