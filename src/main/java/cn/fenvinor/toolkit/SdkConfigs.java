/*
 * Holds the toolbox package and service class names, plus string keys for power on/off, timed
 * reboot, screen and screen on/off settings.
 */
package cn.fenvinor.toolkit;

/**
 * Sdk 可调整的参数
 */
public class SdkConfigs {
    /***
     * 工具箱
     */
    public static final String TOOLBOX_PKG = "cn.fenvinor.toolbox";
    /**
     * Together with TOOLBOX_PKG this names one service component.
     */
    public static final String TOOLBOX_CLS = "cn.fenvinor.toolbox.service.ReceiverService";

    /**
     * 定时开关机 provider key
     */
    public static String POWER_ON_OFF = "PowerOnOff";
    /**
     * 定时重启 provider key
     */
    public static String TIMED_REBOOT = "TimedReboot";
    /**
     * 屏幕 provider key
     */
    public static String SCREEN = "Screen";

    /**
     * 程序亮/灭屏
     */
    public static String SCREEN_ON_OFF = "ScreenOnOff";

}
