/*
 * Unit tests of OnOffTimeHelper.checkOnOffConfig, fed PowerOnOffInfo plans built from "on-off"
 * texts, plus two checks of getErrorMessage. The helpers periods, day, daily and weekly build mode
 * 1 (daily) and mode 2 (weekly) plans straight from strings. No service or Android host is
 * involved, so these run as plain JUnit.
 */
package cn.fenvinor.toolkit;

import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_ALWAYS_OFF;
import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_ALWAYS_ON;
import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_NONE;
import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_NO_CONFIG;
import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_PARAM;
import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_TIME_CONFLICT;
import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_TIME_INTERVAL;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class OnOffTimeHelperTest {

    /**
     * Splits each text at its hyphen, so "9:20-12:00" gives on "9:20" and off "12:00"; a text with
     * no hyphen throws ArrayIndexOutOfBoundsException, so every argument must hold one.
     */
    private static List<OnOffTime> periods(String... onOff) {
        List<OnOffTime> list = new ArrayList<>();
        for (String period : onOff) {
            OnOffTime time = new OnOffTime();
            time.setOn(period.split("-")[0]);
            time.setOff(period.split("-")[1]);
            list.add(time);
        }
        return list;
    }

    private static int daily(String... onOff) {
        PowerOnOffInfo info = new PowerOnOffInfo();
        info.mode = 1;
        info.dailySchedule = periods(onOff);
        return OnOffTimeHelper.checkOnOffConfig(info);
    }

    /**
     * With no period texts the list is empty but not null, so day(0) counts as isEmpty while
     * day(1) and day(2) do not.
     */
    private static OnOffTimeOfDay day(int dailyMode, String... onOff) {
        OnOffTimeOfDay day = new OnOffTimeOfDay();
        day.dailyMode = dailyMode;
        day.onOffTimes = periods(onOff);
        return day;
    }

    /** Monday first, Sunday last. */
    private static int weekly(OnOffTimeOfDay... days) {
        // Fewer than seven arguments throws ArrayIndexOutOfBoundsException before any check runs,
        // and any past the seventh are ignored.
        WeeklyOnOffSchedule week = new WeeklyOnOffSchedule();
        week.monday = days[0];
        week.tuesday = days[1];
        week.wednesday = days[2];
        week.thursday = days[3];
        week.friday = days[4];
        week.saturday = days[5];
        week.sunday = days[6];
        PowerOnOffInfo info = new PowerOnOffInfo();
        info.mode = 2;
        info.weeklySchedule = week;
        return OnOffTimeHelper.checkOnOffConfig(info);
    }

    @Test
    public void dailyPlans() {
        // The second period runs past midnight, 23:20 to 4:00, and still passes, since it neither
        // overlaps 9:20-12:00 nor ends close to its on time.
        assertEquals(ERROR_NONE, daily("9:20-12:00", "23:20-4:00"));
        // Hour 24 is out of range, "0900" has no colon, and a daily plan with no periods at all
        // counts as a parameter error rather than as no config.
        assertEquals(ERROR_PARAM, daily("24:00-10:00"));
        assertEquals(ERROR_PARAM, daily("0900-1000"));
        assertEquals(ERROR_PARAM, daily());
        // A two-minute period breaks the interval rule; the last case shows a period across
        // midnight covers early hours too, so 22:00-2:00 overlaps 1:00-3:00.
        assertEquals(ERROR_TIME_INTERVAL, daily("9:00-9:02"));
        assertEquals(ERROR_TIME_CONFLICT, daily("9:00-12:00", "11:00-13:00"));
        assertEquals(ERROR_TIME_CONFLICT, daily("22:00-2:00", "1:00-3:00"));
    }

    @Test
    public void offThenOnNeedsThreeMinutesExceptAtMidnight() {
        // 12:00 off to 12:02 on is two minutes and fails; 23:59 to 0:00 is one minute yet passes,
        // while 23:58 to 0:00 is two minutes and fails.
        assertEquals(ERROR_TIME_INTERVAL, daily("9:00-12:00", "12:02-14:00"));
        assertEquals(ERROR_NONE, daily("20:00-23:59", "0:00-8:00"));
        assertEquals(ERROR_TIME_INTERVAL, daily("20:00-23:58", "0:00-8:00"));
    }

    @Test
    public void weeklyPlans() {
        // empty is a mode 0 day with no periods; seven of them give ERROR_NO_CONFIG, and one such
        // day among six all-mode-1 or six all-mode-2 days still gives ERROR_ALWAYS_ON or
        // ERROR_ALWAYS_OFF.
        OnOffTimeOfDay empty = day(0);
        OnOffTimeOfDay work = day(0, "8:00-18:00");
        assertEquals(ERROR_NONE, weekly(work, work, work, work, work, day(1), day(2)));
        assertEquals(ERROR_NO_CONFIG, weekly(empty, empty, empty, empty, empty, empty, empty));
        assertEquals(ERROR_ALWAYS_ON, weekly(day(1), day(1), empty, day(1), day(1), day(1), day(1)));
        assertEquals(ERROR_ALWAYS_OFF, weekly(day(2), day(2), day(2), day(2), day(2), day(2), empty));
        // Minute 60 is out of range, so one bad day fails the whole week although Monday is valid.
        assertEquals(ERROR_PARAM, weekly(work, day(0, "8:60-9:00"), empty, empty, empty, empty, empty));
        // Sunday's off at 23:58 is two minutes before Monday's on at 00:00, across the week.
        assertEquals(ERROR_TIME_INTERVAL, weekly(day(0, "0:00-8:00"), empty, empty, empty, empty, empty,
                day(0, "20:00-23:58")));
    }

    @Test
    public void errorMessages() {
        assertEquals("on off interval rule", OnOffTimeHelper.getErrorMessage(ERROR_TIME_INTERVAL));
        // For ERROR_CALL_REMOTE the expected message is the text "6", not words.
        assertEquals("6", OnOffTimeHelper.getErrorMessage(OnOffTimeHelper.ERROR_CALL_REMOTE));
    }
}
