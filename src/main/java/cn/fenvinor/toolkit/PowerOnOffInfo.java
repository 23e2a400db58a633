/*
 * A scheduled power on/off plan: mode 0 none, 1 the same periods every day (dailySchedule),
 * 2 a plan for each day of the week (weeklySchedule).
 */
package cn.fenvinor.toolkit;

import java.util.List;

public class PowerOnOffInfo {
    public int mode;
    public List<OnOffTime> dailySchedule;
    public WeeklyOnOffSchedule weeklySchedule;
}
