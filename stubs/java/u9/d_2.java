// Stand-in: the minified name u9.d_2 of play-services-basement's SafeParcelable (an interface that extends the
// served one) with its nested annotations under their minified names (source-only markers, as in the served class).
package u9;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public interface d_2 extends SafeParcelable {
    /** SafeParcelable.Class */
    @interface a_2 { String creator(); }
    /** SafeParcelable.Constructor */
    @interface b_2 {}
    /** SafeParcelable.Field */
    @interface c_2 { int id() default 0; String getter() default ""; }
    /** SafeParcelable.Param */
    @interface e_2 { int id(); }
    /** SafeParcelable.Reserved */
    @interface f_2 { int[] value(); }
    /** SafeParcelable.VersionField */
    @interface g_2 { int id(); String getter() default ""; }
}
