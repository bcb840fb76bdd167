/*
 * Two int mode constants kept in class files: off is 0, on is 1.
 */
package auth.codes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Modes {
  
  int MODE_OFF = 0;
  
  int MODE_ON = 1;
  
}
