/*
 * One power on/off period, its on and off times as "HH:mm" texts.
 */
package cn.fenvinor.toolkit;

public class OnOffTime {
    private String on;
    private String off;

    public String getOn() {
        return on;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public String getOff() {
        return off;
    }

    public void setOff(String off) {
        this.off = off;
    }

    /**
     * The on time in seconds of the day.
     */
    public int getOnValue() {
        return OnOffTimeHelper.HHmmToInt(on);
    }

    /**
     * The off time in seconds of the day.
     */
    public int getOffValue() {
        return OnOffTimeHelper.HHmmToInt(off);
    }
}
