/*
 * Validates scheduled power-on/off settings, either one day's list of on/off pairs or a seven-day
 * plan, and returns one of the integer ERROR_ codes. checkOnOffConfig picks checkOnOffTimes or
 * checkOnOffByWeek by mode, and both first check each "HH:mm" string with checkOneOnOff. They then
 * turn every on and off time into a TimeEvent in seconds and pass the list to checkTimeInterval.
 * That method sorts the events and looks for on/off switches closer than MIN_TIME_INTERVAL,
 * wrapping round the day or the week. Weekly events are offset by whole days counted from Monday,
 * and getErrorMessage turns codes into short English text.
 */
package cn.fenvinor.toolkit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 定时开关时间相关工具类方法
 */
public class OnOffTimeHelper {

    private static final String TAG = "OnOffTimeHelper";

    /*************错误代码*****************/
    public static final int ERROR_PARAM = -1;
    public static final int ERROR_NONE = 0;
    /** 时间点重合 **/
    public static final int ERROR_TIME_CONFLICT = 1;
    /** 开机时间和关机时间间隔不能小于3分钟 **/
    public static final int ERROR_TIME_INTERVAL = 2;
    /** 一周所有时间点都没启用 **/
    public static final int ERROR_NO_CONFIG = 3;
    /** 一周所有天都是开机状态 **/
    public static final int ERROR_ALWAYS_ON = 4;
    /** 一周所有天都是关机状态 **/
    public static final int ERROR_ALWAYS_OFF = 5;
    /** 远程调用错误   ***/
    public static final int ERROR_CALL_REMOTE = 6;


    /*************固定规则*****************/
    /** 最短关机时长:一分钟 **/
    public static final int MIN_SHUTDOWN_TIME = 1 * 60;
    /** 两次操作至少间隔 **/
    public static final int MIN_TIME_INTERVAL = 3 * 60;


    /**
     * Seconds in one day, 86400; every time value in this class is in seconds, from midnight or
     * from the start of the week.
     */
    private static final int SECONDS_OF_DAY = 24 * 3600;
    /**
     * Event kinds stored in TimeEvent.event; only a change from one kind to the other is
     * interval-checked.
     */
    private static final int EVENT_TURN_ON = 1;
    private static final int EVENT_TURN_OFF = 2;


    /**
     * 检查定时开关机配置是否正确
     *
     * @return {@link #ERROR_NONE}, {@link #ERROR_PARAM}, {@link #ERROR_NO_CONFIG}, {@link #ERROR_ALWAYS_ON},
     * {@link #ERROR_ALWAYS_OFF}, {@link #ERROR_TIME_CONFLICT}, {@link #ERROR_TIME_INTERVAL}
     */
    public static int checkOnOffConfig(PowerOnOffInfo config) {
        if (config.mode == 1) {
            //按天设置开关机
            if (config.dailySchedule == null || config.dailySchedule.isEmpty()) {
                return ERROR_PARAM;
            }
            // The daily list is always checked as a cycle, so the last event of the day is
            // compared with the first across midnight.
            return checkOnOffTimes(config.dailySchedule, true);
        }else if(config.mode ==  2) {
            //按周设置开关机
            if (config.weeklySchedule == null) {
                return ERROR_PARAM;
            }
            return checkOnOffByWeek(config.weeklySchedule);
        }
        // Modes other than 1 and 2 are accepted with no check at all.
        return ERROR_NONE;
    }

    /**
     * 检查一天中的开机时间数组，排序过的
     *
     * @param cycle
     *            是否循环，true是时间排在最后的触发器跟第一个触发器组成一组，检测时间间隔
     * @return {@link #ERROR_NONE}, {@link #ERROR_PARAM}, {@link #ERROR_TIME_CONFLICT},
     * {@link #ERROR_TIME_INTERVAL}
     */
    public static int checkOnOffTimes(List<OnOffTime> list, boolean cycle) {

        //检测开关机时间点是否重合
        for (int i = 0; i < list.size(); i++) {
            OnOffTime first = list.get(i);
            //check format
            boolean isCorrect = checkOneOnOff(first);
            if (!isCorrect) {
                return ERROR_PARAM;
            }

            // Values are seconds of the day, so an off earlier than its on means the on period
            // runs past midnight; on 23:00 (82800) and off 01:00 (3600) give -79200 + 86400 = 7200
            // seconds.
            int interval = first.getOffValue() - first.getOnValue();  //计算开机时长
            if (interval < 0) {
                interval += SECONDS_OF_DAY;
            }
            if (interval < MIN_TIME_INTERVAL) {
                return ERROR_TIME_INTERVAL;
            }

            // Every pair is compared once, and the first overlap returns ERROR_TIME_CONFLICT
            // before the interval check below ever runs.
            for (int j = i + 1; j < list.size(); j++) {
                OnOffTime second = list.get(j);
                if (checkTimeConflict(first, second)) {
                    return ERROR_TIME_CONFLICT;
                }
            }
        }
        // Each pair becomes two events, so the interval check also covers the gap between one
        // pair's off and another pair's on.
        ArrayList<TimeEvent> events = new ArrayList<>();
        for (OnOffTime time : list) {
            events.add(new TimeEvent(time.getOnValue(), EVENT_TURN_ON));
            events.add(new TimeEvent(time.getOffValue(), EVENT_TURN_OFF));
        }
        // 1 wraps the last event round to the first over a single day, while 0 stops at the last
        // event.
        if (checkTimeInterval(events, cycle ? 1 : 0)) {
            return ERROR_TIME_INTERVAL;
        }
        return ERROR_NONE;
    }

    /**
     * 检测格式是否正确 ("HH:mm")
     */
    private static boolean checkOneOnOff(OnOffTime onOffTime) {
        // A missing colon part, non-numeric text or a null string throws inside this block and is
        // caught, so every such input gives false.
        try {
            String on = onOffTime.getOn();
            String off = onOffTime.getOff();
            String[] onTimes = on.split(":");
            String onHour = onTimes[0];
            String onMinute = onTimes[1];

            String[] offTimes = off.split(":");
            String offHour = offTimes[0];
            String offMinute = offTimes[1];

            // Hours must be 0..23 and minutes 0..59; parts after a second colon are ignored, so
            // "08:30:99" passes.
            if(Integer.valueOf(onHour) >23 ||Integer.valueOf(onHour) < 0 || Integer.valueOf(onMinute) > 59 || Integer.valueOf(onMinute) < 0){
                return false;
            }
            if(Integer.valueOf(offHour) >23 ||Integer.valueOf(offHour) < 0 || Integer.valueOf(offMinute) > 59 || Integer.valueOf(offMinute) < 0){
                return false;
            }
            return true;

        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 检查周日程，每天的开关机时间配置
     *
     * @return {@link #ERROR_NONE}, {@link #ERROR_NO_CONFIG}, {@link #ERROR_ALWAYS_ON},
     * {@link #ERROR_ALWAYS_OFF}, {@link #ERROR_TIME_INTERVAL},间隔至少3分钟
     *         ERROR_PARAM 是格式不对是返回的错误
     */
    public static int checkOnOffByWeek(WeeklyOnOffSchedule data) {
        int empty = 0;
        int alwaysOn = 0;
        int alwaysOff = 0;
        ArrayList<TimeEvent> events = new ArrayList<>();
        // Days are fetched Monday to Sunday by Calendar constant, while start counts whole days
        // from Monday, so Monday events begin at 0 and Sunday's at 6 * 86400 = 518400.
        int dayOfWeek = Calendar.MONDAY;
        for (int i = 0; i < 7; i++) {
            int start = i * SECONDS_OF_DAY;
            OnOffTimeOfDay day = data.getDayOfWeek(dayOfWeek);
            // Empty days, or days with no time list, skip the format check; this branch does
            // nothing.
            if (day.isEmpty() || day.onOffTimes == null) { //空的情况,不检查格式
            }
            else {
                if (day.onOffTimes != null) {

                    for (OnOffTime onOffTime : day.onOffTimes) {
                        boolean isCorrect = checkOneOnOff(onOffTime);
                        if (!isCorrect) {
                            return ERROR_PARAM;
                        }
                    }
                }
            }
            //切换天数
            dayOfWeek = getNextDayOfWeek(dayOfWeek);


            //循环合计各种开关机模式
            if (day.isEmpty()) {
                // An empty day adds no event, so whatever state the previous event set carries on
                // through it.
                empty++;
            } else if (day.dailyMode == 1) {
                // A whole-day-on day is one on event at that day's midnight; mode 2 likewise adds
                // one off event.
                alwaysOn++;
                events.add(new TimeEvent(start, EVENT_TURN_ON));
            } else if (day.dailyMode == 2) {
                alwaysOff++;
                events.add(new TimeEvent(start, EVENT_TURN_OFF));
            } else {
                // Each pair is offset by start; an off earlier than its on falls on the next day,
                // and Sunday's wraps round to Monday.
                for (OnOffTime time : day.onOffTimes) { //开关机模式的时候
                    events.add(new TimeEvent(start + time.getOnValue(), EVENT_TURN_ON));
                    int off = start + time.getOffValue();
                    if (time.getOffValue() < time.getOnValue()) {
                        off = (off + SECONDS_OF_DAY) % (7 * SECONDS_OF_DAY);
                    }
                    events.add(new TimeEvent(off, EVENT_TURN_OFF));
                }
            }
        }
        // All-empty must be tested first, because with empty = 7 the always-on and always-off sums
        // would also equal 7.
        if (empty == 7) { //周计划处于空的时候
            return ERROR_NO_CONFIG;
        }
        if (alwaysOn + empty == 7) {  //全开
            return ERROR_ALWAYS_ON;
        }
        if (alwaysOff + empty == 7) {  //全关
            return ERROR_ALWAYS_OFF;
        }
        // The week wraps over 7 days, so Sunday's last event is compared with Monday's first.
        if (checkTimeInterval(events, 7)) {
            return ERROR_TIME_INTERVAL;
        }
        return ERROR_NONE;
    }

    /**
     * 检查时间事件间隔，时间事件一定不能重叠
     *
     * @param events
     *            开关机事件
     * @param days
     *            检查天数，检查一天时这个参数为1。检查周日程时为7，为0时不循环
     * @return true 表示间隔不符合规则
     */
    private static boolean checkTimeInterval(List<TimeEvent> events, int days) {
        // Sorts the caller's list in place by time; Collections.sort is stable, so equal times
        // keep their insertion order.
        Collections.sort(events, (o1, o2) -> o1.time - o2.time);
        for (int i = 0; i < events.size(); i++) {
            TimeEvent event = events.get(i);
            TimeEvent next;
            if (i + 1 < events.size()) {
                next = events.get(i + 1);
            } else {
                if (days <= 0) { //不循环时最后一个事件无需与第一个比较
                    return false;
                }
                next = events.get(0);
            }
            // Only on/off changes are checked; two events of the same kind in a row are allowed
            // however close they are.
            if (event.event != next.event) { //开关机切换的时候
                int interval = next.time - event.time;
                // Only the wrap from the last event to the first can go negative; over one day, an
                // off at 86300 and a first on at 60 give 60 - 86300 + 86400 = 160 seconds.
                if (interval < 0) {  //跨周期时补上一个周期
                    interval += days * SECONDS_OF_DAY;
                }
                if (interval < MIN_TIME_INTERVAL) {  //时间间隔小于3分钟的时候
                    // An on followed by an off less than 180 seconds later always fails.
                    if (event.event == EVENT_TURN_ON && next.event == EVENT_TURN_OFF) {
                        return true;
                    }
                    // An off followed by an on within 180 seconds passes only when the on falls
                    // exactly at a midnight and the gap is at most 60 seconds; an off at 23:59
                    // then an on at 00:00 (gap 60) passes, but 23:58 (gap 120) fails.
                    if (event.event == EVENT_TURN_OFF && next.event == EVENT_TURN_ON
                            && (next.time % SECONDS_OF_DAY != 0 || interval > MIN_SHUTDOWN_TIME)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 只用于单天内的冲突时间检测
     *
     *            in [onValue, offValue)
     */
    private static boolean checkTimeConflict(OnOffTime time1, OnOffTime time2) {
        // A pair with on >= off runs past midnight, and two such pairs always share midnight, so
        // they conflict.
        if (time1.getOnValue() >= time1.getOffValue()
                && time2.getOnValue() >= time2.getOffValue()) {
            return true;
        }
        // With one wrapping pair, either bound test is enough; 22:00–02:00 and 01:00–03:00
        // conflict because 3600 < 7200 holds even though 79200 < 10800 does not.
        if (time1.getOnValue() >= time1.getOffValue() || time2.getOnValue() >= time2.getOffValue()) {
            return (time1.getOnValue() < time2.getOffValue() || time2.getOnValue() < time1
                    .getOffValue());
        }
        // Two plain pairs overlap when each starts before the other ends, so touching pairs such
        // as 08:00–09:00 and 09:00–10:00 do not conflict.
        return (time1.getOnValue() < time2.getOffValue() && time2.getOnValue() < time1.getOffValue());
    }

    public static void sortOnOffTimes(List<OnOffTime> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Sorts in place by on time; a null or empty list is returned untouched.
        Collections.sort(list, (o1, o2) -> o1.getOnValue() - o2.getOnValue());
    }

    /**
     * 通过当前星期的值获取下一天的星期数
     *
     * @param day
     *            当前的星期数，从1开始
     */
    public static int getNextDayOfWeek(int day) {
        // Uses Calendar numbering, Sunday 1 to Saturday 7; Monday 2 gives 3, and Saturday wraps
        // back to Sunday.
        if (day < Calendar.SATURDAY) {  // SATURDAY 7
            return day + 1;
        }
        return Calendar.SUNDAY;  //SUNDAY  1
    }

    /**
     * One on or off point in seconds, with its kind held in event.
     */
    private static class TimeEvent {
        int time;
        int event;

        TimeEvent(int time, int event) {
            this.time = time;
            this.event = event;
        }
    }

    /**
     * "HH:mm" => 当天的秒数
     */
    public static int HHmmToInt(String HHmm) {
        // Unlike checkOneOnOff this does no range check and throws on malformed text; "08:30"
        // gives 8 * 3600 + 30 * 60 = 30600.
        String[] onTimes = HHmm.split(":");
        String onHour = onTimes[0];
        String onMinute = onTimes[1];
        return Integer.parseInt(onHour) * 3600 + Integer.parseInt(onMinute) * 60;
    }

    /**
     * Codes without a text, such as ERROR_NONE and ERROR_CALL_REMOTE, come back as their number,
     * for example "0".
     */
    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case ERROR_PARAM:
                return "param error";
            case ERROR_ALWAYS_OFF:
                return "all times are off";
            case ERROR_TIME_CONFLICT:
                return "time conflict";
            case ERROR_TIME_INTERVAL:
                return "on off interval rule";
            case ERROR_ALWAYS_ON:
                return "all times are on";
            case ERROR_NO_CONFIG:
                return "all times no config";
            default:
                return String.valueOf(errorCode);
        }
    }


}
