// Stand-in: the renamed name sdk.PublicApi of play-services-basement's @KeepForSdk (a marker annotation).
package sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface PublicApi {}
