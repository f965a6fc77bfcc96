/*
 * Holds shared SimpleDateFormat patterns in the US locale and formats epoch milliseconds with one
 * of them in the default time zone. SimpleDateFormat is not thread-safe, so each shared instance
 * should be used from one thread at a time.
 */
package com.cyvarel.lanbaoclean.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormats {
    public static final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.US);

    public static String formatTime(long timeInMillis, SimpleDateFormat format) {

        return format.format(new Date(timeInMillis));
    }

}
