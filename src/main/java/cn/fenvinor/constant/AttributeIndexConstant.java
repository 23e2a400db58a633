/*
 * Holds string keys that name device attributes and device operations, as plain constants with no
 * behaviour. Most attribute keys use a "group.name" form whose prefix matches the section they sit
 * in (device, version, mac, capability, mobile, memory, screen, maintenance). A later group uses
 * single-word keys with no dot. The nested Method class gathers operation names such as screen on
 * and off, screenshot, config mode, Wi-Fi handling, shell execution and keeping an app alive.
 */
package cn.fenvinor.constant;

public class AttributeIndexConstant {

    /****基础信息相关*****/
    //设备型号标识
    public static final String deviceModel = "device.model";
    //设备ID
    public static final String deviceId = "device.id";
    //设备android序列号
    public static final String deviceAndroidSn = "device.androidSn";
    //存储空间大小
    public static final String deviceStorage = "device.storage";
    //主屏音量
    public static final String deviceCurrentVolume = "device.currentVolume";
    //主屏亮度
    public static final String deviceCurrentBrightness = "device.currentBrightness";
    //网络类型
    public static final String deviceNetworkType = "device.networkType";




    /****版本信息相关*****/
    //内核版本号
    public static final String versionkernel = "version.kernel";
    //固件版本号
    public static final String versionFirmware = "version.firmware";
    //工具箱版本号
    public static final String versionToolbox = "version.toolbox";
    //硬件版本号
    public static final String versionHardware = "version.hardware";





    /****mac信息相关*****/
    //有线MAC地址
    public static final String macEth0 = "mac.eth0";
    //无线MAC地址
    public static final String macWlan0 = "mac.wlan0";
    //蓝牙的MAC地址
    public static final String macBluetooth = "mac.bluetooth";






    /****屏幕能力相关*****/
    //最大连接显屏数量
    public static final String capabilityMaxDisplayCount = "capability.maxDisplayCount";
    //最大HDMI输入接入数量
    public static final String capabilityHdmiInCount = "capability.hdmiInCount";
    //主屏幕最多播放几路视频
    public static final String capabilityMaxVideoCount = "capability.maxVideoCount";
    //是否支持手机网络1：支持   0：不支持
    public static final String capabilityTelephony = "capability.telephony";





    /****手机信息相关*****/
    //外置手机信息是否存在
    public static final String mobileDevExists = "mobile.devExists";
    //手机型号
    public static final String mobileModel = "mobile.model";
    //手机制造商
    public static final String mobileManufacturer = "mobile.manufacturer";
    //手机版本号
    public static final String mobileVersion = "mobile.version";
    //手机IMEI标识
    public static final String mobileIMEI = "mobile.IMEI";
    //手机IMSI标识
    public static final String mobileIMSI = "mobile.IMSI";
    //手机ICCID标识
    public static final String mobileICCID = "mobile.ICCID";



    /****储存相关*****/
    //内存
    public static final String memoryTotal = "memory.total";
    /**
     * Shares the memory prefix with memory.total and has no note of its own.
     */
    public static final String memoryAvailable = "memory.available";
    //内置 RAM(SD)
    public static final String memoryRamSize = "memory.ramSize";
    //RAM可用空间大小
    public static final String memoryRamAvaSize = "memory.ramAvaSize";
    // eMMC
    public static final String memoryStorageSize = "memory.storageSize";
    //eMMC 空余空间大小
    public static final String memoryStorageAvaSize = "memory.storageAvaSize";



    /****其他相关*****/
    //一级屏幕旋转角度
    public static final String screenRotation = "screen.rotation";
    //二级屏幕旋转角度
    public static final String screenSecondaryRotation = "screen.secondaryRotation";
    //维护开关状态改变
    public static final String maintenanceEnable = "maintenance.enable";
    //维护开关服务器地址改变
    public static final String maintenanceServer = "maintenance.server";





    /**
     * Keys from here down have no dotted group prefix, so they cannot be grouped by prefix like
     * the keys above; networkType below also repeats the name of device.networkType without its
     * prefix.
     */
    public static final String internalSd = "internalSd";

    public static final String externalSd = "externalSd";

    public static final String usbStorage = "usbStorage";

    /**
     * The value starts with an upper-case letter although the field name does not, so a lookup
     * must use the exact string "AndroidOTA".
     */
    public static final String androidOTA = "AndroidOTA";
    //mcu数据
    public static final String MCU = "MCU";
    //手机网络数据
    public static final String mobileProperties = "allMobileProperties";
    //关于设备
    public static final String aboutDevice = "aboutDevice";
    //网络类型
    public static final String networkType = "networkType";


    /**
     * Operation names rather than attribute names; unlike the outer keys these fields are static
     * but not final.
     */
    public static class Method {
        public static String turnOffScreen = "turnOffScreen";
        public static String turnOnScreen = "turnOnScreen";
        public static String screenShot = "screenShot";
        public static String enterConfig = "enterConfig";
        public static String exitConfig = "exitConfig";
        public static String connectWifi = "connectWifi";
        public static String openWifi = "openWifi";
        public static String removeWifi = "removeWifi";
        public static String executeShell = "executeShell";
        public static String keepAppAlive = "keepAppAlive";
    }

}
