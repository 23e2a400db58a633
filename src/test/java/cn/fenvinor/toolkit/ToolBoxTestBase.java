package cn.fenvinor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import cn.fenvinor.toolbox.IToolBoxService;
import cn.fenvinor.toolbox.service.ReceiverService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Registers a fresh toolbox service stand-in as the example does, clears ToolBoxManager's static
 * state and starts its bind; the connection arrives once the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ToolBoxTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    /** Times the CompleteConnection listener was told true. */
    protected final AtomicInteger connections = new AtomicInteger();
    protected IToolBoxService device;

    @Before
    public void startBind() throws Exception {
        for (String name : new String[]{"sInstance", "mIToolBoxService", "mContext", "completeConnection"}) {
            setStatic(name, null);
        }
        IBinder binder = Robolectric.buildService(ReceiverService.class, new Intent()).create().get().onBind(null);
        device = IToolBoxService.Stub.asInterface(binder);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(SdkConfigs.TOOLBOX_PKG, SdkConfigs.TOOLBOX_CLS), binder);
        ToolBoxManager.getInstance(app).setCompleteConnectionListener(status -> {
            if (status) connections.incrementAndGet();
        });
    }

    protected static void setStatic(String name, Object value) throws Exception {
        Field field = ToolBoxManager.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected void awaitConnections(int count) throws InterruptedException {
        for (int i = 0; i < 500 && connections.get() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, connections.get());
    }

    /** What the device was told under a config key, event or method name. */
    protected String told(String key) throws RemoteException {
        return device.getConfig(key);
    }
}
