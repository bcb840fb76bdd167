/*
 * Int result codes kept in class files. Zero means no error, and each failure code is negative,
 * from -1 for unknown down to -100 for internal.
 */
package auth.codes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ResultCodes {
  
  int NONE = 0x0000;
  
  int UNKNOWN = -0x0001;
  
  int CANCELED = -0x0002;
  
  int TIMEOUT = -0x0003;
  
  int NETWORK = -0x0004;
  
  int INVALID_ARGUMENT = -0x0005;
  
  int SECURITY = -0x0006;
  
  int ACCESS_DENIED = -0x0007;
  
  int NOT_FOUND = -0x000a;
  
  int CONFLICT = -0x000d;
  
  int INTERNAL = -0x0064;

}
