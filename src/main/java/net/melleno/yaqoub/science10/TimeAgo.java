/*
 * Turns a timestamp in seconds or milliseconds into an Arabic relative-time phrase by comparing it
 * with the current clock. The gap is placed in fixed bands: minutes, hours, yesterday, then a
 * count of whole days.
 */
package net.melleno.yaqoub.science10;

public class TimeAgo {
    
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    public static String getTimeAgo(long time) {
        // Values below 10^12 are treated as seconds. For example, 1,700,000,000 becomes
        // 1,700,000,000,000 ms.
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= SECOND_MILLIS;
        }

        long now = System.currentTimeMillis();
        // A future timestamp, or one at or below zero, gets the same "now" phrase as a gap under a
        // minute.
        if (time > now || time <= 0) {
            return "الآن";
        }   

        final long diff = now - time;
        if (diff < MINUTE_MILLIS) {
            return "الآن";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "منذ دقيقة مضت";
        } else if (diff < 11 * MINUTE_MILLIS) {
            // Integer division truncates: a 5.5-minute gap gives 5.
            return diff / MINUTE_MILLIS + " دقائق مضت";
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + " دقيقة مضت";
        } else if (diff < 90 * MINUTE_MILLIS) {
            return "منذ ساعة";
        } else if (diff < 180 * MINUTE_MILLIS) {
            return "منذ ساعتان";
        } else if (diff < 660 * MINUTE_MILLIS) {
            // Covers gaps from 3 to 11 hours. For example, 7.8 hours gives 7.
            return diff / HOUR_MILLIS + " ساعات مضت";
        } else if (diff < DAY_MILLIS) {
            return diff / HOUR_MILLIS + " ساعة مضت";
        } else if (diff < 48 * HOUR_MILLIS) {
            return "أمس";
        } else {
            // Gaps of 48 hours or more show whole days: 3.9 days gives 3.
            return diff / DAY_MILLIS + " أيام مضت";
        }
    }
}
