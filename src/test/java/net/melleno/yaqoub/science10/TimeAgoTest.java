/*
 * Checks the Arabic phrase TimeAgo.getTimeAgo gives for each span of elapsed time, from under a
 * minute up to days, and how it treats a timestamp in seconds and one in the future.
 */
package net.melleno.yaqoub.science10;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeAgoTest {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * Turns an elapsed span into a past timestamp. The extra second in several cases keeps the
     * span clearly inside its bucket.
     */
    private static String ago(long millis) {
        return TimeAgo.getTimeAgo(System.currentTimeMillis() - millis);
    }

    @Test
    public void wordsForEachSpan() {
        assertEquals("الآن", ago(30 * 1000L));
        assertEquals("منذ دقيقة مضت", ago(90 * 1000L));
        assertEquals("5 دقائق مضت", ago(5 * MINUTE + 1000));
        assertEquals("20 دقيقة مضت", ago(20 * MINUTE + 1000));
        assertEquals("منذ ساعة", ago(60 * MINUTE));
        assertEquals("منذ ساعتان", ago(2 * HOUR));
        assertEquals("5 ساعات مضت", ago(5 * HOUR + 1000));
        assertEquals("15 ساعة مضت", ago(15 * HOUR + 1000));
        assertEquals("أمس", ago(30 * HOUR));
        assertEquals("3 أيام مضت", ago(72 * HOUR + 1000));
    }

    @Test
    public void secondsAreReadAsSecondsAndTheFutureIsNow() {
        // Dividing by 1000 gives a seconds timestamp, which must yield the same phrase as five
        // hours and a second measured in milliseconds.
        long seconds = (System.currentTimeMillis() - 5 * HOUR - 1000) / 1000;
        assertEquals("5 ساعات مضت", TimeAgo.getTimeAgo(seconds));
        assertEquals("الآن", TimeAgo.getTimeAgo(System.currentTimeMillis() + HOUR));
    }
}
