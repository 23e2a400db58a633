/*
 * A weekly power on/off plan, one OnOffTimeOfDay for each day.
 */
package cn.fenvinor.toolkit;

import java.util.Calendar;

/**
 * Any day field may be null, and getDayOfWeek hands back the field as it is, so a caller gets null
 * both for an unset day and for a bad day number.
 */
public class WeeklyOnOffSchedule {
    public OnOffTimeOfDay monday;
    public OnOffTimeOfDay tuesday;
    public OnOffTimeOfDay wednesday;
    public OnOffTimeOfDay thursday;
    public OnOffTimeOfDay friday;
    public OnOffTimeOfDay saturday;
    public OnOffTimeOfDay sunday;

    /**
     * @param dayOfWeek a Calendar day constant, Calendar.SUNDAY to Calendar.SATURDAY.
     */
    public OnOffTimeOfDay getDayOfWeek(int dayOfWeek) {
        // Calendar numbers SUNDAY as 1 up to SATURDAY as 7, so only 1 to 7 reach a field; any
        // other value, such as 0 or 8, falls to default and gives null.
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return monday;
            case Calendar.TUESDAY:
                return tuesday;
            case Calendar.WEDNESDAY:
                return wednesday;
            case Calendar.THURSDAY:
                return thursday;
            case Calendar.FRIDAY:
                return friday;
            case Calendar.SATURDAY:
                return saturday;
            case Calendar.SUNDAY:
                return sunday;
            default:
                return null;
        }
    }
}
