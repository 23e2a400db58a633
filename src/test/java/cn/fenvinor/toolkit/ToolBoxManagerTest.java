package cn.fenvinor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One test for each job of the SDK, through ToolBoxManager connected to the toolbox service
 * stand-in, whose device is stubs/device.properties.
 */
public class ToolBoxManagerTest extends ToolBoxTestBase {

    @Before
    public void connect() throws InterruptedException {
        // Without this wait the calls would answer their unbound defaults, as
        // ToolBoxManagerRulesTest shows, and the setters would fail.
        awaitConnections(1);
    }

    @Test
    public void connectTellsTheListener() {
        assertEquals(1, connections.get());
    }

    @Test
    public void identityAndVersions() {
        // Comparing two lists, not twelve separate asserts, prints every expected and actual value
        // together when any one differs.
        assertEquals(Arrays.asList("FV-3288", "FV3288A0001", "FV3288SN0001", "2.1.0-20261201", "4.4.194",
                        "3.0.5", "11", "2026-12-01", "0x1d6b", "c3d9b8674f4b94f6", "ARMv8", "45.5"),
                Arrays.asList(ToolBoxManager.getDeviceModel(), ToolBoxManager.getDeviceId(), ToolBoxManager.getSn(),
                        ToolBoxManager.getFirmwareVersion(), ToolBoxManager.getKernelVersion(),
                        ToolBoxManager.getToolBoxVersion(), ToolBoxManager.getAndroidVersion(),
                        ToolBoxManager.getFirmwareDate(), ToolBoxManager.getVendorID(), ToolBoxManager.getCpuId(),
                        ToolBoxManager.getCPUType(), ToolBoxManager.getCPUTemperature()));
    }

    @Test
    public void memoryAndStorage() {
        assertEquals(Arrays.asList("2048MB", "1024MB", "16GB", "9GB"),
                Arrays.asList(ToolBoxManager.getRunningMemory(), ToolBoxManager.getAvailableMemory(),
                        ToolBoxManager.getStorageMemory(), ToolBoxManager.getAvaStorageMemory()));
    }

    @Test
    public void numbers() {
        // These getters answer ints, so the stored texts are turned into numbers, for example
        // screen width 1920 and net type 1.
        assertEquals(Arrays.asList(2, 1, 1920, 1080, 160, 1),
                Arrays.asList(ToolBoxManager.getMaxDisplayCount(), ToolBoxManager.getHdmiInCount(),
                        ToolBoxManager.getScreenWidth(), ToolBoxManager.getScreenHeight(),
                        ToolBoxManager.getScreenDPI(), ToolBoxManager.getCurrentNetType()));
    }

    @Test
    public void addresses() {
        assertEquals(Arrays.asList("02:00:00:00:00:01", "02:00:00:00:00:02", "02:00:00:00:00:03"),
                Arrays.asList(ToolBoxManager.getEthMacAddress(), ToolBoxManager.getWifiMacAddress(),
                        ToolBoxManager.getBluetoothAddress()));
    }

    @Test
    public void mobile() {
        assertTrue(ToolBoxManager.getDevExists());
        assertEquals(Arrays.asList("M100", "Example Modem", "M100V01", "860000000000001", "460000000000001",
                        "89860000000000000001"),
                Arrays.asList(ToolBoxManager.getMobileModel(), ToolBoxManager.getMobileManufacturer(),
                        ToolBoxManager.getMobileVersion(), ToolBoxManager.getMobileIMEI(),
                        ToolBoxManager.getMobileIMSI(), ToolBoxManager.getMobileICCID()));
    }

    @Test
    public void flags() {
        assertTrue(ToolBoxManager.getNavBarHideState());
        assertTrue(ToolBoxManager.getStatusBar());
        assertTrue(ToolBoxManager.isAutoSyncTime());
        assertEquals("HDMI1", ToolBoxManager.getDefaultInput());
    }

    @Test
    public void shutdownAndRebootReachTheDevice() throws Exception {
        ToolBoxManager.shutdown();
        ToolBoxManager.reboot();
        assertNotNull(told("shutdown"));
        assertNotNull(told("reboot"));
    }

    @Test
    public void dailyPowerOnOff() {
        // The periods are given with 23:20 first, yet the stored JSON lists 9:20 first, so the
        // saved order differs from the order passed in.
        assertEquals(0, ToolBoxManager.setPowerOnOff(Arrays.asList("23:20-4:00", "9:20-12:00")));
        assertEquals("{\"mode\":1,\"dailySchedule\":[{\"on\":\"9:20\",\"off\":\"12:00\"},{\"on\":\"23:20\",\"off\":\"4:00\"}]}",
                ToolBoxManager.getPowerOnOffConfig());
        assertEquals(1, ToolBoxManager.getPowerOnOffMode());
        assertTrue(ToolBoxManager.isSetPowerOnTime());

        // Closing sets the mode back to 0, and isSetPowerOnTime turns false with it.
        assertTrue(ToolBoxManager.closePowerOnOff());
        assertEquals(0, ToolBoxManager.getPowerOnOffMode());
        assertFalse(ToolBoxManager.isSetPowerOnTime());
    }

    @Test
    public void weeklyPowerOnOff() {
        List<String> none = Collections.emptyList();
        // Monday and Friday carry periods; the null days and Wednesday's empty list are all stored
        // alike, as {"dailyMode":1} with no onOffTimes.
        assertEquals(0, ToolBoxManager.setPowerOnOffByWeek(Arrays.asList("8:00-18:00"), null, none, null,
                Arrays.asList("8:00-12:00", "13:00-18:00"), null, null));
        String off = "{\"dailyMode\":1}";
        assertEquals("{\"mode\":2,\"weeklySchedule\":{"
                        + "\"monday\":{\"dailyMode\":0,\"onOffTimes\":[{\"on\":\"8:00\",\"off\":\"18:00\"}]},"
                        + "\"tuesday\":" + off + ",\"wednesday\":" + off + ",\"thursday\":" + off + ","
                        + "\"friday\":{\"dailyMode\":0,\"onOffTimes\":[{\"on\":\"8:00\",\"off\":\"12:00\"},{\"on\":\"13:00\",\"off\":\"18:00\"}]},"
                        + "\"saturday\":" + off + ",\"sunday\":" + off + "}}",
                ToolBoxManager.getPowerOnOffConfig());
        assertEquals(2, ToolBoxManager.getPowerOnOffMode());
        // Monday's period runs past midnight to 2:00, one minute before Tuesday's on.
        assertEquals(OnOffTimeHelper.ERROR_TIME_INTERVAL, ToolBoxManager.setPowerOnOffByWeek(
                Arrays.asList("22:00-2:00"), Arrays.asList("2:01-8:00"), null, null, null, null, null));
    }

    @Test
    public void timedReboot() {
        // The reboot plan comes back exactly as sent.
        assertTrue(ToolBoxManager.setTimedReboot("{\"time\":\"03:00\"}"));
        assertEquals("{\"time\":\"03:00\"}", ToolBoxManager.getTimedRebootConfig());
    }

    @Test
    public void screen() throws Exception {
        // Each screen call is checked twice, through its boolean and through what was stored;
        // brightness 80, for example, arrives as the text "80".
        assertTrue(ToolBoxManager.screenshot("/sdcard/shot.png"));
        assertEquals("/sdcard/shot.png", told("screenShot"));
        assertTrue(ToolBoxManager.turnOffScreen());
        assertNotNull(told("screenOff"));
        assertTrue(ToolBoxManager.turnOnScreen());
        assertNotNull(told("screenOn"));
        assertTrue(ToolBoxManager.changeScreenLight(80));
        assertEquals("80", told("setBrightness"));
        // Both rotations are stored under the same SCREEN key, so the second overwrites the first,
        // and each must be read back right after its own call.
        assertTrue(ToolBoxManager.rotateScreen(90));
        assertEquals("{\"rotation\":90}", told(SdkConfigs.SCREEN));
        assertTrue(ToolBoxManager.rotateSecondaryScreen(180));
        assertEquals("{\"secondaryRotation\":180}", told(SdkConfigs.SCREEN));
        assertTrue(ToolBoxManager.setScreenDPI(240));
        assertEquals("240", told("setScreenDPI"));
    }

    @Test
    public void screenOnOffSchedule() {
        String plan = "{\"on\":\"08:00\",\"off\":\"20:00\"}";
        assertTrue(ToolBoxManager.setScreenOnOff(plan));
        assertEquals(plan, ToolBoxManager.getScreenOnOff());
    }

    @Test
    public void apps() throws Exception {
        assertTrue(ToolBoxManager.installApk("/sdcard/a.apk"));
        assertEquals("/sdcard/a.apk", told("install"));
        // The three arguments travel as one JSON object, and the expected text has each "/" of the
        // path written as "\/".
        assertTrue(ToolBoxManager.installAndStart("/sdcard/a.apk", "com.a", "com.a.Main"));
        assertEquals("{\"apkPath\":\"\\/sdcard\\/a.apk\",\"packageName\":\"com.a\",\"activityName\":\"com.a.Main\"}",
                told("installAndStart"));
        assertTrue(ToolBoxManager.unInstallApk("com.a"));
        assertEquals("com.a", told("uninstall"));
        ToolBoxManager.selfAutoStart("com.b");
        assertEquals("com.b", told("selfAutoStart"));
        assertEquals("[\"com.example.player\"]", ToolBoxManager.getAutoStartAppList());
        // A package name sends enable true; null sends enable false and leaves out pkgName, while
        // daemonTime 30 is sent either way.
        ToolBoxManager.setDaemonApp("com.a", 30);
        assertEquals("{\"pkgName\":\"com.a\",\"enable\":true,\"daemonTime\":30}", told("appKeepAlive"));
        ToolBoxManager.setDaemonApp(null, 30);
        assertEquals("{\"enable\":false,\"daemonTime\":30}", told("appKeepAlive"));
        assertTrue(ToolBoxManager.setDefaultLauncher("{\"pkgName\":\"com.a\"}"));
        assertEquals("{\"pkgName\":\"com.a\"}", told("setDefaultLauncher"));
    }

    @Test
    public void otaUpdateAndBootAnimation() throws Exception {
        assertTrue(ToolBoxManager.executeOtaUpdate("/sdcard/update.zip"));
        assertEquals("/sdcard/update.zip", told("executeOtaUpdate"));
        assertTrue(ToolBoxManager.replaceBootanimation("/sdcard/boot.zip"));
        assertEquals("/sdcard/boot.zip", told("replaceBootanimation"));
    }

    @Test
    public void ethernet() {
        String staticIp = "{\"dhcp\":\"false\",\"ipaddr\":\"192.0.2.10\",\"netmask\":\"255.255.255.0\"}";
        // The static config comes back as sent; enableDynamicEth then replaces it with
        // {"dhcp":true}, a JSON boolean where the static form holds the text "false".
        assertTrue(ToolBoxManager.setStaticEthIPAddress(staticIp));
        assertEquals(staticIp, ToolBoxManager.getEthConfig());
        assertTrue(ToolBoxManager.enableDynamicEth());
        assertEquals("{\"dhcp\":true}", ToolBoxManager.getEthConfig());
    }

    @Test
    public void wifi() throws Exception {
        String ap = "{\"enable\":true,\"ssid\":\"ExampleAp\",\"password\":\"examplepass\"}";
        // setWifiAp returns nothing, so the getter is the only check that the plan was kept.
        ToolBoxManager.setWifiAp(ap);
        assertEquals(ap, ToolBoxManager.getWifiAp());
        ToolBoxManager.openWifi();
        assertNotNull(told("openWifi"));
    }

    @Test
    public void mobileNetwork() {
        // The getter follows the last setter in both directions, so the test turns the network on
        // and then off.
        ToolBoxManager.setMobileNetwork(true);
        assertTrue(ToolBoxManager.getMobileNetwork());
        ToolBoxManager.setMobileNetwork(false);
        assertFalse(ToolBoxManager.getMobileNetwork());
    }

    @Test
    public void storagePaths() {
        File external = new File(ToolBoxManager.getExternalSdPath());
        File internal = new File(ToolBoxManager.getInternalSdPath());
        File usb = new File(ToolBoxManager.getUsbStoragePath());
        assertEquals(Arrays.asList("externalSd", "internalSd", "usbStorage"),
                Arrays.asList(external.getName(), internal.getName(), usb.getName()));
        assertTrue(external.isDirectory() && internal.isDirectory() && usb.isDirectory());
    }

    @Test
    public void systemSettings() throws Exception {
        ToolBoxManager.setSystemTime(1484843483L);
        // Seconds become milliseconds: 1484843483 is sent as 1484843483000.
        assertEquals("1484843483000", told("setSystemTime"));
        ToolBoxManager.setSystemTimeZone("Asia/Shanghai");
        assertEquals("Asia/Shanghai", told("setSystemTimeZone"));
        ToolBoxManager.setLanguage("zh-CN");
        assertEquals("zh-CN", told("setLanguage"));
        ToolBoxManager.setDormantInterval(60);
        assertEquals("60", told("setDormantInterval"));
        // The key event is stored under KeyEvent and the shell command under executeShell, so told
        // must use those names, not the manager's method names.
        ToolBoxManager.sendInputKeyEvent("input keyevent 3");
        assertEquals("input keyevent 3", told("KeyEvent"));
        ToolBoxManager.execSuCmd("sync");
        assertEquals("sync", told("executeShell"));
        ToolBoxManager.watchDogEnable(true);
        assertEquals("true", told("watchDogEnable"));
    }

    @Test
    public void barsHdmiInputAndUsb() throws Exception {
        ToolBoxManager.hideNavBar(true);
        // hideNavBar(true) arrives as "1", while the other flags here are sent as "true" or
        // "false".
        assertEquals("1", told("hideNavBar"));
        assertTrue(ToolBoxManager.showStatusBar(false));
        assertEquals("false", told("showStatusBar"));
        ToolBoxManager.setSlideShowNavBar(true);
        assertEquals("true", told("setSlideShowNavBar"));
        assertTrue(ToolBoxManager.isSlideShowNavBarOpen());
        assertTrue(ToolBoxManager.setHdmiForceOut(true));
        assertEquals("true", told("setHdmiForceOut"));
        assertTrue(ToolBoxManager.turnOnOffHDMI(false));
        assertEquals("false", told("turnOnOffHDMI"));
        assertEquals("0", ToolBoxManager.setDefaultInput("HDMI2"));
        assertEquals("HDMI2", told("setDefaultInput"));
        assertTrue(ToolBoxManager.setUsbMode(1));
        assertEquals("1", told("setUsbMode"));
        assertTrue(ToolBoxManager.setNetworkAdbEnable(true));
        assertEquals("true", told("setNetworkAdbEnable"));
    }
}
