/*
 * Stand-in for the device's toolbox service (cn.fenvinor.toolbox / ReceiverService), a host
 * program on the device that is not rebuilt here. It keeps the device's values in memory, filled
 * from device.properties, so that ToolBoxManager's calls run under Robolectric; what the SDK tells
 * the device is logged and kept under the event or method name, so it can be read back.
 */
package cn.fenvinor.toolbox.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.fenvinor.toolbox.IToolBoxService;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ReceiverService extends Service {

    private static final String TAG = "ReceiverService";

    /**
     * Remote methods whose reply is JSON with a code, and those whose reply is a boolean text.
     */
    private static final List<String> CODE_REPLIES = Arrays.asList("setScreenDPI", "setUsbMode",
            "replaceBootanimation", "setNetworkAdbEnable", "setDefaultLauncher");
    private static final List<String> BOOLEAN_REPLIES = Arrays.asList("setHdmiForceOut",
            "turnOnOffHDMI", "showStatusBar");

    private final Map<String, String> store = Collections.synchronizedMap(new HashMap<>());

    private final IToolBoxService.Stub binder = new IToolBoxService.Stub() {
        @Override
        public String getProperty(String key) {
            return store.get(key);
        }

        @Override
        public boolean sendEvent(String key, String value) {
            Log.d(TAG, "sendEvent " + key + ": " + value);
            store.put(key, String.valueOf(value));
            return true;
        }

        @Override
        public int setConfig(String key, String value) {
            store.put(key, value);
            return 0;
        }

        @Override
        public String getConfig(String key) {
            return store.get(key);
        }

        @Override
        public String remoteCall(String method, String params) {
            Log.d(TAG, "remoteCall " + method + ": " + params);
            store.put(method, String.valueOf(params));
            if ("getStoragePath".equals(method)) {
                File folder = new File(getFilesDir(), params);
                folder.mkdirs();
                return folder.getPath();
            }
            if (CODE_REPLIES.contains(method)) {
                return "{\"code\":0}";
            }
            return BOOLEAN_REPLIES.contains(method) ? "true" : "0";
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Properties device = new Properties();
        try (Reader in = new InputStreamReader(
                ReceiverService.class.getResourceAsStream("/device.properties"), StandardCharsets.UTF_8)) {
            device.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("device.properties", e);
        }
        for (String key : device.stringPropertyNames()) {
            store.put(key, device.getProperty(key));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
