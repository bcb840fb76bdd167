/*
 * Int flag constants kept in class files only: FLAG_NONE is zero, the numbered flags run 0x1 to
 * 0x7, and MASK is 0x8.
 */
package auth.codes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface FlagValues {
  
  int FLAG_NONE = 0x0;
  
  int MASK = 0x8;
  
  int FLAG_FIRST = 0x1;
  int FLAG_SEVENTH = 0x7;
  int FLAG_SECOND = 0x2;
  int FLAG_THIRD = 0x3;
  int FLAG_FOURTH = 0x4;
  int FLAG_FIFTH = 0x5;
  int FLAG_SIXTH = 0x6;
  
}
