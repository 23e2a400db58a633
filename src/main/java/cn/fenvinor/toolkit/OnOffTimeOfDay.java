/*
 * One day of a weekly power on/off plan: dailyMode 0 runs the periods in onOffTimes, 1 keeps the
 * device on the whole day, 2 keeps it off the whole day.
 */
package cn.fenvinor.toolkit;

import java.util.List;

public class OnOffTimeOfDay {
    public int dailyMode;
    public List<OnOffTime> onOffTimes;

    /**
     * A day of periods that has none.
     */
    public boolean isEmpty() {
        return dailyMode == 0 && (onOffTimes == null || onOffTimes.isEmpty());
    }
}
