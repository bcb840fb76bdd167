package auth.signin;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;

/** Options marker without any settings; all instances are equal. */
  public final class NoApiOptions implements o9.a_2.d_2.f_2 {
    /**
     * Any two instances are equal because the class carries no state.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
      return obj instanceof NoApiOptions;
    }

    @Override
    public final int hashCode() {
      // Hashing the class keeps the hash equal for all instances, matching equals.
      return Objects.hashCode(NoApiOptions.class);
    }
  }
