package cn.fenvinor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/**
 * ToolBoxManager's own checks and a caller's mistakes, and its answers before the service is
 * connected.
 */
public class ToolBoxManagerRulesTest extends ToolBoxTestBase {

    @Test
    public void callerMistakesStopBeforeTheDevice() throws Exception {
        awaitConnections(1);
        assertFalse(ToolBoxManager.rotateScreen(45));
        assertNull(told(SdkConfigs.SCREEN));
        assertFalse(ToolBoxManager.changeScreenLight(0));
        assertNull(told("setBrightness"));
        assertFalse(ToolBoxManager.setUsbMode(2));
        assertNull(told("setUsbMode"));
        // A null access-point plan leaves the getter answering null.
        ToolBoxManager.setWifiAp(null);
        assertNull(ToolBoxManager.getWifiAp());
        // Entries without exactly one hyphen are dropped, leaving no period.
        assertEquals(OnOffTimeHelper.ERROR_PARAM, ToolBoxManager.setPowerOnOff(Arrays.asList("9:20", "1-2-3")));
        assertEquals(OnOffTimeHelper.ERROR_TIME_CONFLICT,
                ToolBoxManager.setPowerOnOff(Arrays.asList("9:00-12:00", "11:00-13:00")));
        // Both plans above were refused, so no power config was ever stored and the getter answers
        // null.
        assertNull(ToolBoxManager.getPowerOnOffConfig());
        // A negative interval is sent as 0.
        ToolBoxManager.setDormantInterval(-5);
        assertEquals("0", told("setDormantInterval"));
    }

    @Test
    public void emptyPlansCancelPowerOnOff() throws InterruptedException {
        awaitConnections(1);
        // A null daily list, and a week of seven null days, each succeed with 0 and store
        // {"mode":0}, cancelling the plan set just before.
        assertEquals(0, ToolBoxManager.setPowerOnOff(null));
        assertEquals("{\"mode\":0}", ToolBoxManager.getPowerOnOffConfig());
        assertEquals(0, ToolBoxManager.setPowerOnOff(Arrays.asList("9:00-10:00")));
        assertEquals(0, ToolBoxManager.setPowerOnOffByWeek(null, null, null, null, null, null, null));
        assertEquals("{\"mode\":0}", ToolBoxManager.getPowerOnOffConfig());
    }

    @Test
    public void gettersBeforeConnectionAnswerTheirDefaults() throws InterruptedException {
        // Each getter runs before the bind completes: texts answer "" or null, numbers 0, flags
        // false and the power mode -1.
        assertEquals("", ToolBoxManager.getDeviceModel());
        assertEquals("", ToolBoxManager.getCPUTemperature());
        assertEquals(0, ToolBoxManager.getScreenWidth());
        assertFalse(ToolBoxManager.getStatusBar());
        assertFalse(ToolBoxManager.isAutoSyncTime());
        assertNull(ToolBoxManager.getBluetoothAddress());
        assertEquals("", ToolBoxManager.getAutoStartAppList());
        assertNull(ToolBoxManager.getExternalSdPath());
        assertFalse(ToolBoxManager.screenshot("/sdcard/a.png"));
        assertEquals(-1, ToolBoxManager.getPowerOnOffMode());
        assertFalse(ToolBoxManager.isSetPowerOnTime());
        assertFalse(ToolBoxManager.getMobileNetwork());
        // getInstance's bind, and one more for each getConfig or remote call above.
        awaitConnections(7);
    }

    @Test
    public void setterWithoutConnectionAsksForANewBind() throws Exception {
        awaitConnections(1);
        // Clearing the service field acts as a lost connection: the next setter answers false,
        // then ERROR_CALL_REMOTE, and each one asks for a new bind, giving three connections in
        // all, after which the same setter succeeds.
        setStatic("mIToolBoxService", null);
        assertFalse(ToolBoxManager.setTimedReboot("{\"time\":\"03:00\"}"));
        assertEquals(OnOffTimeHelper.ERROR_CALL_REMOTE, ToolBoxManager.setPowerOnOff(Arrays.asList("9:00-10:00")));
        awaitConnections(3);
        assertTrue(ToolBoxManager.setTimedReboot("{\"time\":\"03:00\"}"));
    }
}
