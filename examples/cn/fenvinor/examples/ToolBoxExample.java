/*
 * The SDK's example, run under Robolectric as the Android host: mvn -q test -Dtest=ToolBoxExample.
 * It does the host's part (creates the toolbox service stand-in and registers its binder for the
 * toolbox component), then uses ToolBoxManager as an app does and prints what it answers.
 */
package cn.fenvinor.examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import cn.fenvinor.toolbox.service.ReceiverService;
import cn.fenvinor.toolkit.OnOffTimeHelper;
import cn.fenvinor.toolkit.SdkConfigs;
import cn.fenvinor.toolkit.ToolBoxManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ToolBoxExample {

    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        Application application = RuntimeEnvironment.getApplication();

        // The host: the device's toolbox service, bound under its component name.
        IBinder binder = Robolectric.buildService(ReceiverService.class, new Intent()).create().get().onBind(null);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(SdkConfigs.TOOLBOX_PKG, SdkConfigs.TOOLBOX_CLS), binder);

        // The app: connect, and wait for the callback on the main looper.
        AtomicBoolean connected = new AtomicBoolean();
        ToolBoxManager.getInstance(application).setCompleteConnectionListener(connected::set);
        for (int i = 0; i < 500 && !connected.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("connected: " + connected.get());

        System.out.println("device model: " + ToolBoxManager.getDeviceModel());
        System.out.println("screen width: " + ToolBoxManager.getScreenWidth());
        int result = ToolBoxManager.setPowerOnOff(Arrays.asList("9:20-12:00", "23:20-4:00"));
        System.out.println("setPowerOnOff: " + result);
        System.out.println("power on/off config: " + ToolBoxManager.getPowerOnOffConfig());
        System.out.println("power on/off mode: " + ToolBoxManager.getPowerOnOffMode());
        System.out.println("rotateScreen(90): " + ToolBoxManager.rotateScreen(90));
        result = ToolBoxManager.setPowerOnOff(Arrays.asList("9:70-12:00"));
        System.out.println("setPowerOnOff with a bad time: " + result + " " + OnOffTimeHelper.getErrorMessage(result));
    }
}
