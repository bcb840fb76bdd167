/*
 * Room type converters that store a Date as epoch milliseconds in a Long and turn it back, passing
 * null through unchanged.
 */
package fenmedor;

import java.util.Date;

import androidx.room.TypeConverter;

public class DateConverter {
    @TypeConverter
    public static Date toDate(Long milli) {
        return milli == null ? null : new Date(milli);
    }

    @TypeConverter
    public static Long toMillis(Date date) {
        return date == null ? null : date.getTime();
    }
}
