package auth.signin;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;

/** Options marker without any settings; all instances are equal. */
public final class NoOptions implements o9.a_2.d_2.f_2 {
  /**
   * Every instance is equal to every other because the class holds no settings.
   */
  @Override
  public final boolean equals(@Nullable Object obj) {
    return obj instanceof NoOptions;
  }

  @Override
  public final int hashCode() {
    // The hash depends only on the class, keeping it consistent with equals.
    return Objects.hashCode(NoOptions.class);
  }
}
