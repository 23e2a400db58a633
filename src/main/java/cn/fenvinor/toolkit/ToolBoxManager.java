/*
 * Wraps a bound AIDL connection to a separate toolbox service and exposes device queries and
 * controls as static methods. getInstance stores the Context and starts binding on a worker
 * thread. The proxy arrives later in onServiceConnected, so calls made before then find it null
 * and return failure values. Every public method goes through one of five private helpers:
 * getPropertyBase, sendEventBase, setConfig, getConfig or remoteCallBase. These share the static
 * proxy and differ in what they return on failure and in whether they rebind. The power on/off
 * setters build a PowerOnOffInfo, validate it with OnOffTimeHelper, serialize it to JSON and store
 * it under SdkConfigs.POWER_ON_OFF.
 */
package cn.fenvinor.toolkit;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import cn.fenvinor.mode.ExecuteResponse;
import cn.fenvinor.toolbox.IToolBoxService;

import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in static fields, so the instance returned by getInstance mainly triggers the
 * first bind; the public API is static and works once the connection exists.
 */
public class ToolBoxManager {

    /**
     * Log tag shared by every message in this class.
     */
    private static final String TAG = "ToolBoxManager_V2.1.0";

    /**
     * Remote proxy, null until onServiceConnected succeeds. onBindingDied and the helpers that
     * catch a remote failure reset it to null, and those helpers then request a new binding.
     */
    private static IToolBoxService mIToolBoxService;

    /**
     * Context from the first getInstance call; every later bind and the unbind in onBindingDied
     * use it, so getInstance must run before any path that rebinds.
     */
    private static Context mContext;
    /**
     * Listener told when the proxy becomes available; it is read at connection time, so a listener
     * set after the connection already completed is not called until the next reconnect.
     */
    private static CompleteConnection completeConnection;

    /**
     * Volatile so the double-checked test in getInstance sees a fully built instance from other
     * threads.
     */
    private static volatile ToolBoxManager sInstance;

    /**
     * One shared connection object; unbindService must receive the same instance that was passed
     * to bindService, which is why both the bind thread and onBindingDied use it.
     */
    private static ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "AIDL onServiceConnected: " + name.getClassName());
            // asInterface returns null for a null binder, which the following check catches.
            mIToolBoxService = IToolBoxService.Stub.asInterface(service);
            if (mIToolBoxService == null) {
                Log.e(TAG, "AIDL onServiceConnected failure");
            } else {
                // Only success is reported; a null proxy is logged without invoking the listener.
                if (completeConnection != null) {
                    completeConnection.completeConnectionCallback(true);
                }
                Log.d(TAG, "AIDL onServiceConnected: " + service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG, "AIDL onServiceDisconnected: " + name.getClassName());
            // Requests a fresh binding on a new thread after the service process goes away;
            // mIToolBoxService keeps its old value until the next connect replaces it or a failing
            // call clears it.
            bindToolBoxAidlService();
        }

        @Override
        public void onBindingDied(ComponentName name) {
            Log.e(TAG, "AIDL onBindingDied: " + name.getClassName());

            // Clears and unbinds only once, even if the death is reported again; no rebind starts
            // here, so a later setConfig, getConfig or remoteCallBase call that finds the proxy
            // null starts it.
            if (mIToolBoxService != null) {
                mIToolBoxService = null;
                // this is the anonymous connection itself, the same object as mConnection.
                mContext.unbindService(this);
            }
        }
    };

    //Bind the toolbox AIDL service on a background thread
    private static void bindToolBoxAidlService() {
        // Each call posts the bind to a new thread; all of them use the same mConnection, and the
        // thread handle is not kept.
        Runnable r = () -> {
            //Bind the toolbox service component
            Intent intent = new Intent();
            // Explicit package and class name, as Android requires an explicit intent to bind a
            // service.
            intent.setComponent(new ComponentName("cn.fenvinor.toolbox", "cn.fenvinor.toolbox.service.ReceiverService"));
            // BIND_AUTO_CREATE creates the service if it is not already running.
            mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            Log.d(TAG, "start bindAidlService");
        };

        // Completion is observed only through mConnection's callbacks, never through this thread.
        new Thread(r).start();
    }

    //Start the toolbox AIDL service
    private void initAidlService() {
        // The constructor's only route to the first bind.
        bindToolBoxAidlService();
    }

    /**
     * Private so construction happens only through getInstance.
     */
    private ToolBoxManager(Context context) {
        // Stored statically and overwritten only here, and this constructor runs once.
        mContext = context;
        initAidlService();
    }

    /**
     * Returns the singleton; the Context passed on later calls is ignored once the instance
     * exists.
     */
    public static ToolBoxManager getInstance(Context context) {
        // The fast path skips locking once an instance exists or the proxy is set; the inner check
        // repeats the test under the lock so two first callers create only one instance.
        if (sInstance == null && mIToolBoxService == null) {
            synchronized (ToolBoxManager.class) {
                if (sInstance == null) {
                    sInstance = new ToolBoxManager(context);
                }
            }
        } else {
            // Reached whenever an instance already exists or the proxy is already connected.
            Log.d(TAG, "getInstance: Initialization is complete. Procedure!!");
        }
        return sInstance;
    }

    /**
     * Set the listener notified when the toolbox service is connected.
     *
     * @param listener
     */
    public void setCompleteConnectionListener(CompleteConnection listener) {
        // Static field, so each call replaces the previous listener for every caller.
        completeConnection = listener;
    }

    /**
     * status is true when invoked from onServiceConnected, the only caller shown.
     */
    public interface CompleteConnection {
        void completeConnectionCallback(boolean status);
    }

    //Parse the on-off periods of one day of the weekly schedule
    private static void parseWeekOnOffSchedule(OnOffTimeOfDay dayConfig, List<String> data) {
        // For one weekday, a null or empty list marks the day as having no periods.
        boolean cancel = (data == null || data.isEmpty());
        if (!cancel) {
            // dailyMode 0 means the day has periods, and setPowerOnOffByWeek relies on each day
            // being exactly 0 or 1; a day whose entries are all malformed still gets 0 with an
            // empty list.
            dayConfig.dailyMode = 0;
            dayConfig.onOffTimes = new ArrayList<>();
            parseOnOffTimes(dayConfig.onOffTimes, data);
        } else {
            // dailyMode 1 marks the day as cancelled; onOffTimes stays as the new OnOffTimeOfDay
            // left it.
            dayConfig.dailyMode = 1;
        }
    }

    //Parse an on-off period
    private static void parseOnOffTimes(List<OnOffTime> onOffList, List<String> data) {
        // Entries are appended in input order.
        for (String period : data) {
            // Splits on every hyphen: "9:20-12:00" gives ["9:20","12:00"], "9:20" and "9:20-" give
            // one part because split drops trailing empty parts, and "1-2-3" gives three.
            String[] arr = period.split("-");
            // Entries without exactly two parts are skipped silently, so the list can end up
            // shorter than the input or empty; the time text itself is not checked here.
            if (arr.length == 2) {
                OnOffTime onOff = new OnOffTime();
                onOff.setOn(arr[0]);
                onOff.setOff(arr[1]);
                onOffList.add(onOff);
            }
        }
    }

    /**
     * Builds and stores the JSON for an already prepared PowerOnOffInfo without calling
     * checkOnOffConfig.
     */
    private static boolean setPowerOnOffConfig(PowerOnOffInfo data) {
        if (data == null) {
            Log.d(TAG, "setPowerOnOffConfig: is null");
            return false;
        }

        final String jsonStr = convertPowerOnOffTimes(data);
        if (jsonStr == null) {
            return false;
        }

        // Any non-zero code, including -1 for a missing connection, becomes false.
        int ret = setConfig(SdkConfigs.POWER_ON_OFF, jsonStr);
        return (ret == 0);
    }


    /**
     * Writes a key/value pair through the proxy and returns its integer code, or -1 when there is
     * no proxy or the remote call throws. Both failure paths start a rebind, so a retry after
     * onServiceConnected may succeed.
     */
    private static int setConfig(String key, String value) {
        IToolBoxService service = mIToolBoxService;
        if (service == null) {
            Log.e(TAG, "setConfig: " + key + "mToolBoxService is null");
            bindToolBoxAidlService();
            return -1;
        }
        int result;
        try {
            result = service.setConfig(key, value);
        } catch (RemoteException e) {
            Log.e(TAG, "setConfig: " + key + "is RemoteException");
            e.printStackTrace();
            // Dropping the stale proxy sends later calls down the not-connected path until the new
            // binding arrives.
            mIToolBoxService = null;
            bindToolBoxAidlService();
            return -1;
        }
        return result;
    }

    /**
     * Serializes a PowerOnOffInfo into the service's JSON format; "mode" is always written and
     * selects which schedule, if any, is added.
     */
    private static String convertPowerOnOffTimes(PowerOnOffInfo onOffInfo) {
        // Returned unchanged if any step throws, so a failure yields "" rather than null.
        String jsonStr = "";

        try {
            JSONObject onOffObj = new JSONObject();
            int mode = onOffInfo.mode;
            onOffObj.put("mode", mode);

            // Mode 0 (cancel) carries no schedule and gives {"mode":0}; a mode outside 0 to 2 is
            // serialized the same way.
            if (mode == 0) {

            } else if (mode == 1) {
                //1.Sorting time
                OnOffTimeHelper.sortOnOffTimes(onOffInfo.dailySchedule);

                //2.Convert array of switching period
                JSONArray timeArray = new JSONArray();
                JSONObject itemObj;
                // dailySchedule has already gone through OnOffTimeHelper.sortOnOffTimes, so
                // periods are written in the order it leaves them; a null list throws and ends in
                // the catch below.
                for (OnOffTime onOff : onOffInfo.dailySchedule) {
                    itemObj = new JSONObject();
                    itemObj.put("on", onOff.getOn());
                    itemObj.put("off", onOff.getOff());
                    timeArray.put(itemObj);
                }

                // Example result: {"mode":1,"dailySchedule":[{"on":"9:20","off":"12:00"}]}.
                onOffObj.put("dailySchedule", timeArray);

            } else if (mode == 2) {
                // Weekly mode requires a non-null weeklySchedule; otherwise the exception handler
                // leaves "".
                JSONObject weekObj = new JSONObject();
                JSONObject dayObj;

                // A null day returns null and its key is omitted, so the weekly object can hold
                // fewer than seven days; setPowerOnOffByWeek always fills all seven.
                dayObj = getOnOffTimeOfDay(onOffInfo.weeklySchedule.monday);
                if (dayObj != null)
                    weekObj.put("monday", dayObj);

                dayObj = getOnOffTimeOfDay(onOffInfo.weeklySchedule.tuesday);
                if (dayObj != null)
                    weekObj.put("tuesday", dayObj);

                dayObj = getOnOffTimeOfDay(onOffInfo.weeklySchedule.wednesday);
                if (dayObj != null)
                    weekObj.put("wednesday", dayObj);

                dayObj = getOnOffTimeOfDay(onOffInfo.weeklySchedule.thursday);
                if (dayObj != null)
                    weekObj.put("thursday", dayObj);

                dayObj = getOnOffTimeOfDay(onOffInfo.weeklySchedule.friday);
                if (dayObj != null)
                    weekObj.put("friday", dayObj);

                dayObj = getOnOffTimeOfDay(onOffInfo.weeklySchedule.saturday);
                if (dayObj != null)
                    weekObj.put("saturday", dayObj);

                dayObj = getOnOffTimeOfDay(onOffInfo.weeklySchedule.sunday);
                if (dayObj != null)
                    weekObj.put("sunday", dayObj);

                onOffObj.put("weeklySchedule", weekObj);
            }

            jsonStr = onOffObj.toString();
            Log.d(TAG, "powerOnOffInfoJson: " + jsonStr);

        } catch (Exception ex) {
            // Catches every exception, including null schedules, and falls through to return "".
            Log.d(TAG, "checkPowerOnOffTimes: parse error " + ex.getMessage());
        }

        return jsonStr;
    }

    /**
     * Converts one day to {"dailyMode":n,"onOffTimes":[...]}. The array is added only when
     * onOffTimes is not null. A null day or a JSON error returns null, and the caller then drops
     * that day.
     */
    private static JSONObject getOnOffTimeOfDay(OnOffTimeOfDay dayConfig) {
        if (dayConfig == null) {
            Log.d(TAG, "getOnOffTimeOfDay: is null");
            return null;
        }

        JSONObject jsonObj = null;

        try {
            jsonObj = new JSONObject();
            // Written as given: 0 for a day with periods and 1 for a cancelled day when built by
            // parseWeekOnOffSchedule.
            jsonObj.put("dailyMode", dayConfig.dailyMode);

            if (dayConfig.onOffTimes != null) {
                //Convert array of switching period
                JSONArray timeArray = new JSONArray();
                JSONObject itemObj;
                for (OnOffTime onOff : dayConfig.onOffTimes) {
                    itemObj = new JSONObject();
                    itemObj.put("on", onOff.getOn());
                    itemObj.put("off", onOff.getOff());
                    timeArray.put(itemObj);
                }

                jsonObj.put("onOffTimes", timeArray);
            }
        } catch (JSONException ex) {
            Log.d(TAG, "getOnOffTimeOfDay: " + ex.getMessage());
            return null;
        }

        return jsonObj;
    }

    /**
     * Reads a named property and returns "" when disconnected or when the call throws. Unlike
     * setConfig, neither case clears the proxy or rebinds, and a null reply from the service is
     * passed through.
     */
    private static String getPropertyBase(String key) {
        String result = "";
        if (mIToolBoxService != null) {
            try {
                result = mIToolBoxService.getProperty(key);
            } catch (Exception e) {
                Log.e(TAG, "getPropertyBase error=" + e.getMessage());
            }
        } else {
            Log.e(TAG, "getPropertyBase ToolBoxService is null");
        }
        return result;
    }

    /**
     * Sends a named event with an optional value and returns the service's boolean. It returns
     * false when disconnected or on any exception, and never rebinds.
     */
    private static boolean sendEventBase(String key, String value) {
        boolean result = false;
        if (mIToolBoxService != null) {
            try {
                result = mIToolBoxService.sendEvent(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "sendEventBase is error=" + key);
        }
        return result;
    }

    /**
     * Obtain device model.
     *
     * @return deviceModel.
     */
    public static String getDeviceModel() {
        // Like every getPropertyBase wrapper, returns "" while not connected.
        return getPropertyBase("device.model");
    }

    /**
     * Obtain Device ID.
     *
     * @return deviceId.
     */
    public static String getDeviceId() {
        return getPropertyBase("device.id");
    }

    /**
     * Obtain the total physical memory of the device where the current system is running.
     *
     * @return MemoryInfo.
     */
    public static String getRunningMemory() {
        return getPropertyBase("memory.ramSize");
    }

    /**
     * Obtain the remaining amount of physical memory of the device where the current system is running.
     *
     * @return AvaMemoryInfo.
     */
    public static String getAvailableMemory() {
        return getPropertyBase("memory.ramAvaSize");
    }

    /**
     * Obtain firmware version.
     *
     * @return versionFirmware.
     */
    public static String getFirmwareVersion() {
        return getPropertyBase("version.firmware");
    }

    /**
     * Obtain kernel version.
     *
     * @return versionKernel.
     */
    public static String getKernelVersion() {
        return getPropertyBase("version.kernel");
    }

    /**
     * Obtain ToolBox version.
     *
     * @return versionToolbox.
     */
    public static String getToolBoxVersion() {
        return getPropertyBase("version.toolbox");
    }

    /**
     * The device shuts down immediately.
     */
    public static void shutdown() {
        // The boolean from sendEventBase is dropped, so the caller cannot tell whether the event
        // was delivered.
        sendEventBase("shutdown", null);
    }

    /**
     * The device restarts immediately.
     */
    public static void reboot() {
        // As with shutdown, the outcome is discarded.
        sendEventBase("reboot", null);
    }

    /**
     * Sets the power-on/power-off time.
     *
     * @param data A period is represented by "on time - off time",for example:
     *             Example 1: 9:20-12:00 means that the device is on from 9:20 and will be switched off at 12 o'clock.
     *             Example 2: 23:20-4:00 means that the device is on from 23:20 and will be switched off at 4:00.
     * @return error.
     */
    public static int setPowerOnOff(List<String> data) {
        // Result codes: 0 on success, checkOnOffConfig's non-zero code on validation failure, -1
        // if conversion returns null, and 6 when the write fails or anything throws.
        int result;

        try {
            // A null or empty list means cancelling daily scheduling.
            boolean cancel = (data == null || data.size() == 0);
            PowerOnOffInfo onOffInfo = new PowerOnOffInfo();

            // An empty list is attached even in mode 0, so later steps never see a null
            // dailySchedule.
            onOffInfo.dailySchedule = new ArrayList<>();

            if (cancel) {
                //Cancel the daily open/close
                onOffInfo.mode = 0;

            } else {
                onOffInfo.mode = 1;
                // Example: ["9:20-12:00","23:20-4:00"] yields two periods; entries without exactly
                // one hyphen are dropped, and the times are judged by checkOnOffConfig.
                parseOnOffTimes(onOffInfo.dailySchedule, data);
            }

            //3.Checking Time Effectiveness
            result = OnOffTimeHelper.checkOnOffConfig(onOffInfo);
            // Validation codes are returned unchanged, so callers can map them with
            // OnOffTimeHelper.getErrorMessage.
            if (result != OnOffTimeHelper.ERROR_NONE) {
                Log.e(TAG, "checkOnOffConfig: " + OnOffTimeHelper.getErrorMessage(result));
                return result;
            }

            //4.Convert power-on and power-off time and status into JSON data
            final String jsonStr = convertPowerOnOffTimes(onOffInfo);
            if (jsonStr == null) {
                return -1;
            }

            //5.Save the power-on and power-off time and status JSON data.
            int res = setConfig(SdkConfigs.POWER_ON_OFF, jsonStr);
            // Any setConfig failure, including -1 for a missing connection, collapses into 6.
            if (res == 0) {
                result = OnOffTimeHelper.ERROR_NONE;
            } else {
                result = OnOffTimeHelper.ERROR_CALL_REMOTE;
            }
        } catch (Exception ex) {
            Log.e(TAG, "setPowerOnOff: parse error " + ex.getMessage());
            // Unexpected exceptions also report 6, the same code as a rejected write.
            result = OnOffTimeHelper.ERROR_CALL_REMOTE;
        }

        return result;
    }

    /**
     * Sets the power-on/power-off time by week.
     * A period is represented by "on time - off time",for example:
     * Example 1: 9:20-12:00 means that the device is on from 9:20 and will be switched off at 12 o'clock.
     * Example 2: 23:20-6:00 means that the device is on from 23:20 and will be switched off at 6:00.
     *
     * @param dataMon Monday’s period.
     * @param dataTue Tuesday’s period.
     * @param dataWed Wednesday’s period.
     * @param dataThu Thursday’s period.
     * @param dataFri Friday’s period.
     * @param dataSat Saturday’s period.
     * @param dataSun Sunday’s period.
     * @return error.
     */
    public static int setPowerOnOffByWeek(List<String> dataMon, List<String> dataTue
            , List<String> dataWed, List<String> dataThu, List<String> dataFri
            , List<String> dataSat, List<String> dataSun) {
        // Same result codes as setPowerOnOff.
        int result;

        try {
            PowerOnOffInfo onOffInfo = new PowerOnOffInfo();
            // Every day gets a new OnOffTimeOfDay, so convertPowerOnOffTimes never skips a day
            // here.
            WeeklyOnOffSchedule weekObj = new WeeklyOnOffSchedule();

            weekObj.monday = new OnOffTimeOfDay();
            parseWeekOnOffSchedule(weekObj.monday, dataMon);

            weekObj.tuesday = new OnOffTimeOfDay();
            parseWeekOnOffSchedule(weekObj.tuesday, dataTue);

            weekObj.wednesday = new OnOffTimeOfDay();
            parseWeekOnOffSchedule(weekObj.wednesday, dataWed);

            weekObj.thursday = new OnOffTimeOfDay();
            parseWeekOnOffSchedule(weekObj.thursday, dataThu);

            weekObj.friday = new OnOffTimeOfDay();
            parseWeekOnOffSchedule(weekObj.friday, dataFri);

            weekObj.saturday = new OnOffTimeOfDay();
            parseWeekOnOffSchedule(weekObj.saturday, dataSat);

            weekObj.sunday = new OnOffTimeOfDay();
            parseWeekOnOffSchedule(weekObj.sunday, dataSun);

            onOffInfo.weeklySchedule = weekObj;

            // Each day adds 1 if empty and 0 if it has periods, so the sum counts empty days.
            int emptyDays = weekObj.monday.dailyMode
                    + weekObj.tuesday.dailyMode
                    + weekObj.wednesday.dailyMode
                    + weekObj.thursday.dailyMode
                    + weekObj.friday.dailyMode
                    + weekObj.saturday.dailyMode
                    + weekObj.sunday.dailyMode;

            // Only seven empty days reach 7. Periods on Monday only give 6 and mode 2, while seven
            // null lists give mode 0, serialized as {"mode":0}.
            if (emptyDays >= 7) {
                //Canceling open and close
                onOffInfo.mode = 0;
            } else {
                onOffInfo.mode = 2;
            }

            //3.Checking Time Effectiveness
            result = OnOffTimeHelper.checkOnOffConfig(onOffInfo);
            if (result != OnOffTimeHelper.ERROR_NONE) {
                Log.e(TAG, "checkOnOffConfig: " + OnOffTimeHelper.getErrorMessage(result));
                return result;
            }

            //4.Convert power-on and power-off time and status into JSON data
            final String jsonStr = convertPowerOnOffTimes(onOffInfo);
            if (jsonStr == null) {
                return -1;
            }

            //5.Save the power-on and power-off time and status JSON data.
            int res = setConfig(SdkConfigs.POWER_ON_OFF, jsonStr);
            if (res == 0) {
                result = OnOffTimeHelper.ERROR_NONE;
            } else {
                result = OnOffTimeHelper.ERROR_CALL_REMOTE;
            }
        } catch (Exception ex) {
            Log.e(TAG, "setPowerOnOffByWeek: parse error " + ex.getMessage());
            result = OnOffTimeHelper.ERROR_CALL_REMOTE;
        }

        return result;
    }

    /**
     * Turn off the scheduled power on/off.
     *
     * @return Whether the operation is successful.
     */
    public static boolean closePowerOnOff() {
        // Writes {"mode":0} directly without OnOffTimeHelper validation; true only when the
        // service returns 0.
        PowerOnOffInfo data = new PowerOnOffInfo();
        data.mode = 0;

        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("mode", data.mode);

            final String jsonStr = jsonObj.toString();
            int result = setConfig(SdkConfigs.POWER_ON_OFF, jsonStr);
            return (result == 0);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Configures the restart time of the scheduled restart of the device.
     *
     * @param data Timed reboot configuration.
     * @return Whether the operation is successful.
     */
    public static boolean setTimedReboot(String data) {
        // The string is stored as given without parsing; its format is set by the service.
        int ret = setConfig(SdkConfigs.TIMED_REBOOT, data);
        return ret == 0;
    }

    /**
     * Reads a configuration value and returns null when disconnected, after starting a bind. On
     * any exception it also returns null, clears the proxy and rebinds; setConfig does this only
     * for RemoteException.
     */
    private static String getConfig(String key) {
        if (mIToolBoxService == null) {
            bindToolBoxAidlService();
            return null;
        } else {
            try {
                return mIToolBoxService.getConfig(key);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getConfig: " + e.getMessage());
                mIToolBoxService = null;
                bindToolBoxAidlService();
                return null;
            }
        }
    }

    /**
     * Obtain the mode of the set power-on/power-off time.
     *
     * @return 0: scheduled power-on and power-off are not set	1: Set scheduled power-on and power-off by day	2: Set scheduled power-on and power-off by week.
     */
    public static int getPowerOnOffMode() {
        String jsonString = getConfig(SdkConfigs.POWER_ON_OFF);
        // -1 signals that no mode could be read; stored values written by this class are 0, 1 or
        // 2.
        int mode = -1;
        String modeString;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            modeString = jsonObject.getString("mode");
            if (modeString != null) {
                mode = Integer.parseInt(modeString);
            }
        } catch (Exception e) {
            Log.e(TAG, "getPowerOnOffMode: " + e.getMessage());
        }
        return mode;
    }

    /**
     * Obtain the power-on/power-off time configuration.
     *
     * @return JSON string of the configuration.
     */
    public static String getPowerOnOffConfig() {
        // Raw JSON, or null when disconnected or on error.
        return getConfig(SdkConfigs.POWER_ON_OFF);
    }

    /**
     * Obtain Scheduled boot restart time configuration information.
     *
     * @return String rebootTimes.
     */
    public static String getTimedRebootConfig() {
        return getConfig(SdkConfigs.TIMED_REBOOT);
    }

    /**
     * Captures the current screen and saves it to the saveToPath path.
     *
     * @param saveToPath Save path
     * @return If the operation is successful, true is returned.
     */
    public static boolean screenshot(String saveToPath) {
        // The service's boolean is returned; false also when not connected.
        return sendEventBase("screenShot", saveToPath);
    }

    //Adjust the display rotation Angle of the screen
    //@param degress Rotation angle, one of 0, 90, 180 or 270.
    public static boolean rotateScreen(int degress) {
        // Only the four right angles pass; 45, for example, returns false without contacting the
        // service.
        if (degress != 0 && degress != 90 && degress != 180 && degress != 270) {
            return false;
        }

        try {
            JSONObject jsonObj = new JSONObject();
            // For 90 this sends {"rotation":90} under the SdkConfigs.SCREEN key.
            jsonObj.put("rotation", degress);

            int result = setConfig(SdkConfigs.SCREEN, jsonObj.toString());
            return result == 0;
        } catch (Exception ex) {
            Log.d(TAG, "rotateScreen: " + degress);
        }
        return false;
    }

    /**
     * Adjust the display rotation angle of the secondary screen.
     * @param degress Rotation angle, one of 0, 90, 180 or 270.
     * @return Whether the operation is successful.
     */
    public static boolean rotateSecondaryScreen(int degress) {
        if (degress != 0 && degress != 90 && degress != 180 && degress != 270) {
            return false;
        }

        try {
            JSONObject jsonObj = new JSONObject();
            // Same SCREEN key as rotateScreen but a different field, e.g.
            // {"secondaryRotation":180}.
            jsonObj.put("secondaryRotation", degress);

            int result = setConfig(SdkConfigs.SCREEN, jsonObj.toString());
            return result == 0;
        } catch (Exception ex) {
            Log.d(TAG, "rotateScreen: " + degress);
        }
        return false;
    }

    /**
     * Invokes a named remote method with a string argument and returns its reply. null means not
     * connected, a failed call or a null reply. Only RemoteException clears the proxy and rebinds;
     * other exceptions leave the connection as it is.
     */
    private static String remoteCallBase(String method, String params) {
        String result = null;
        if (mIToolBoxService == null) {
            bindToolBoxAidlService();
            return null;
        }
        try {
            result = mIToolBoxService.remoteCall(method, params);
        } catch (RemoteException e) {
            e.printStackTrace();
            mIToolBoxService = null;
            bindToolBoxAidlService();
            Log.e(TAG, "remoteCallBase:  RemoteException");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "remoteCallBase:  Exception");
        }
        return result;
    }

    /**
     * Change the brightness of the device.
     *
     * @param percent brightness value, must be positive.
     * @return Whether the operation is successful.
     */
    public static boolean changeScreenLight(int percent) {
        // Zero and negative values are rejected locally; no upper bound is enforced here.
        if (percent <= 0) {
            return false;
        }

        String result = remoteCallBase("setBrightness", String.valueOf(percent));
        // Any non-null reply counts as success, whatever its content.
        if (result != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns off the screen while the device is running.
     *
     * @return Whether the operation is successful.
     */
    public static boolean turnOffScreen() {
        return sendEventBase("screenOff", null);
    }

    /**
     * Turns on the screen while the device is running.
     *
     * @return Whether the operation is successful.
     */
    public static boolean turnOnScreen() {
        return sendEventBase("screenOn", null);
    }

    /**
     * Set the scheduled screen on/off configuration.
     *
     * @param jsonStr Screen on/off configuration.
     * @return Whether the operation is successful.
     */
    public static boolean setScreenOnOff(String jsonStr) {
        int ret = setConfig(SdkConfigs.SCREEN_ON_OFF, jsonStr);
        return ret == 0;
    }

    /**
     * Obtain the last Settings of screen off and screen on.
     *
     * @return JSON data of the configuration.
     */
    public static String getScreenOnOff() {
        return getConfig(SdkConfigs.SCREEN_ON_OFF);
    }

    /**
     * Obtain the maximum number of displays supported by the device.
     *
     * @return int.
     */
    public static int getMaxDisplayCount() {
        // Parsed as a decimal int; "" while disconnected becomes 0.
        String result = getPropertyBase("capability.maxDisplayCount");
        if (result != null && !result.isEmpty()) {
            return Integer.parseInt(result);
        } else {
            return 0;
        }
    }

    /**
     * Installing an APK Enables an application component.
     *
     * @param apkPath       local absolute path of the APK file, for example /mnt/sdcard/HelloWorld.apk.
     * @param packageName   application package name, for example: com.example.MyHelloWorld.
     * @param activityClass Name of the application component to be started, for example: com.example.MyHelloWorld.HelloWorldActivity.
     * @return Whether the operation is successful.
     */
    public static boolean installAndStart(String apkPath, String packageName, String activityClass) {
        try {
            // The activityClass argument is sent under the "activityName" key.
            JSONObject category = new JSONObject();
            category.put("apkPath", apkPath);
            category.put("packageName", packageName);
            category.put("activityName", activityClass);

            String result = remoteCallBase("installAndStart", category.toString());
            // Success only means a reply came back; its content is not inspected.
            if (result == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Obtain the number of HDMI IN supported by the device.
     *
     * @return int.
     */
    public static int getHdmiInCount() {
        // Same parsing as getMaxDisplayCount: "" gives 0.
        String result = getPropertyBase("capability.hdmiInCount");
        if (result != null && !result.isEmpty()) {
            return Integer.parseInt(result);
        } else {
            return 0;
        }
    }

    /**
     * Silently calls the system interface to install the APK file.
     *
     * @param apkPath Absolute path of the APK file.
     * @return Whether the operation is successful.
     */
    public static boolean installApk(String apkPath) {
        // Any non-null reply counts as success.
        String result = remoteCallBase("install", apkPath);

        if (result == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Silently invokes the system to uninstall the specified application.
     *
     * @param packageName App package name.
     * @return Whether the operation is successful.
     */
    public static boolean unInstallApk(String packageName) {
        String result = remoteCallBase("uninstall", packageName);
        if (result == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Start OTA upgrade.
     *
     * @param filePath OTA update package file path.
     * @return Whether the operation is successful.
     */
    public static boolean executeOtaUpdate(String filePath) {
        String result = remoteCallBase("executeOtaUpdate", filePath);
        // Only an exact "0" reply counts; null or any other text gives false.
        return "0".equals(result);
    }

    /**
     * Obtain the MAC Address of the wired network adapter eth0.
     */
    public static String getEthMacAddress() {
        return getPropertyBase("mac.eth0");
    }

    /**
     * Obtain the MAC Address of the wlan0 wireless network card.
     */
    public static String getWifiMacAddress() {
        return getPropertyBase("mac.wlan0");
    }

    /**
     * Obtain the Bluetooth address.
     */
    public static String getBluetoothAddress() {
        // Goes through getConfig rather than getPropertyBase, so while disconnected it returns
        // null and starts a rebind instead of returning "".
        return getConfig("getBluetoothAddress");
    }

    /**
     * Modify the static IP address.
     *
     * @param jsonStr , the format is:
     *                {"dhcp": "false","ipaddr":"ip address","netmask":"netmask address","gateway": "gateway address","dns1":"primary dns server","dns2":"secondary dns server"}
     */
    public static boolean setStaticEthIPAddress(String jsonStr) {
        // The JSON is forwarded unchanged under the "Ethernet" key; true only when the service
        // returns 0.
        int ret = setConfig("Ethernet", jsonStr);
        return ret == 0;
    }

    /**
     * Enable dynamic networking.
     */
    public static boolean enableDynamicEth() {
        try {
            JSONObject dhcpStr = new JSONObject();
            // Sends {"dhcp":true} under the same "Ethernet" key used for static settings.
            dhcpStr.put("dhcp", true);
            int ret = setConfig("Ethernet", dhcpStr.toString());
            return ret == 0;
        } catch (Exception e) {
            Log.e(TAG, "enableDynamicEth error");
        }
        return false;
    }

    /**
     * Obtain the Ethernet Config set.
     */
    public static String getEthConfig() {
        try {
            return getConfig("Ethernet");
        } catch (Exception e) {
            Log.e(TAG, "getEthConfig error");
        }
        return null;
    }

    /**
     * @param jsonStr , the format is:
     *                {"enable": true,"ssid": "ExampleAp","password":"examplepass"}
     */
    public static void setWifiAp(String jsonStr) {
        try {
            // Null is rejected before contacting the service; the setConfig result is not
            // returned, so callers get no success signal.
            if (jsonStr == null) {
                Log.e(TAG, "setWifiAp json is  null ");
                return;
            }
            setConfig("WifiAp", jsonStr);
        } catch (Exception e) {
            Log.e(TAG, "setWifiAp error");
        }
    }

    /**
     * Obtain the Wi-Fi hotspot configuration.
     */
    public static String getWifiAp() {
        return getConfig("WifiAp");
    }

    /**
     * Obtain mobile network status.
     */
    public static boolean getMobileNetwork() {
        // Expects JSON such as {"enable":true}; data that cannot be parsed yields false.
        String jsonStr = getConfig("MobileData");
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("enable");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Set the mobile network status.
     */
    public static void setMobileNetwork(boolean enable) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("enable", enable);
            // The outcome is only logged.
            int result = setConfig("MobileData", jsonObj.toString());
            if (result == 0) {
                Log.d(TAG, "setMobileNetwork: success !");
            } else {
                Log.e(TAG, "setMobileNetwork: error!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean getDevExists() {
        String result = getPropertyBase("mobile.devExists");
        // Only the exact reply "1" gives true; "" while disconnected, and any other text, give
        // false.
        if ("1".equals(result)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getMobileModel() {
        return getPropertyBase("mobile.model");
    }

    public static String getMobileManufacturer() {
        return getPropertyBase("mobile.manufacturer");
    }

    public static String getMobileVersion() {
        return getPropertyBase("mobile.version");
    }

    public static String getMobileICCID() {
        return getPropertyBase("mobile.ICCID");
    }

    public static String getMobileIMSI() {
        return getPropertyBase("mobile.IMSI");
    }

    public static String getMobileIMEI() {
        return getPropertyBase("mobile.IMEI");
    }

    /**
     * Adjust the wlan state to ON.
     */
    public static void openWifi() {
        // The reply is ignored.
        remoteCallBase("openWifi", null);
    }

    /**
     * Obtain the external storage path.
     */
    public static String getExternalSdPath() {
        // The argument string selects which storage path the service reports; null when not
        // connected.
        return remoteCallBase("getStoragePath", "externalSd");
    }

    /**
     * Obtain the internal storage device path.
     */
    public static String getInternalSdPath() {
        return remoteCallBase("getStoragePath", "internalSd");
    }

    /**
     * Obtain the USB storage device path.
     */
    public static String getUsbStoragePath() {
        return remoteCallBase("getStoragePath", "usbStorage");
    }

    /**
     * Obtain total Storage Size.
     *
     * @return String storageSize.
     */
    public static String getStorageMemory() {
        return getPropertyBase("memory.storageSize");
    }

    /**
     * Obtain available Storage Size.
     *
     * @return String storageSize.
     */
    public static String getAvaStorageMemory() {
        return getPropertyBase("memory.storageAvaSize");
    }

    /**
     * Set the system time.
     * Parameter in seconds, for example: 1484843483
     */
    public static void setSystemTime(long time) {
        // Seconds become milliseconds, so 1484843483 is sent as "1484843483000"; inputs above
        // Long.MAX_VALUE / 1000 overflow.
        time = time * 1000;
        remoteCallBase("setSystemTime", String.valueOf(time));
    }


    /**
     * Sets the system time zone.
     *
     * @param timeZone For example, Asia/Shanghai.
     */
    public static void setSystemTimeZone(String timeZone) {
        remoteCallBase("setSystemTimeZone", timeZone);
    }

    /**
     * Send an input key event.
     *
     * @param virtualTouchCmd String virtualTouchCmd.
     */
    public static void sendInputKeyEvent(String virtualTouchCmd) {
        // The result is only logged, and only when false.
        boolean result = sendEventBase("KeyEvent", virtualTouchCmd);
        if (!result) {
            Log.e(TAG, "sendInputKeyEvent  is blank ");
        }
    }

    /**
     * Run the specified superuser command.
     *
     * @param suCommand String suCommand.
     */
    public static void execSuCmd(String suCommand) {
        // The command text is forwarded unchanged and the reply discarded.
        remoteCallBase("executeShell", suCommand);
    }

    /**
     * Set the daemon application. A null package name disables it.
     *
     * @param pkgName   The program package name of the daemon process to be used.
     * @param launchGap program runtime termination interval.
     */
    public static void setDaemonApp(String pkgName, int launchGap) {
        try {
            JSONObject category = new JSONObject();

            // A null package name sends {"enable":false,"daemonTime":n} without pkgName;
            // otherwise, for example, {"pkgName":"a.b","enable":true,"daemonTime":30}.
            if (pkgName != null) {
                category.put("pkgName", pkgName);
                category.put("enable", true);
                category.put("daemonTime", launchGap);
            } else {
                category.put("enable", false);
                category.put("daemonTime", launchGap);
            }

            remoteCallBase("appKeepAlive", category.toString());
        } catch (Exception e) {
            Log.e(TAG, "setDaemonApp jsonObject  error ");
            e.printStackTrace();
        }
    }

    /**
     * Obtain the device vendor ID.
     */
    public static String getVendorID() {
        // "" when disconnected, like the other property getters below.
        return getPropertyBase("getVendorID");
    }

    /**
     * Obtain android version.
     */
    public static String getAndroidVersion() {
        return getPropertyBase("getAndroidVersion");
    }

    /**
     * Obtain the firmware creation date.
     */
    public static String getFirmwareDate() {
        return getPropertyBase("getFirmwareDate");
    }

    /**
     * Obtain cpu id.
     */
    public static String getCpuId() {
        return getPropertyBase("getCpuId");
    }

    /**
     * Obtain cpu type.
     */
    public static String getCPUType() {
        return getPropertyBase("getCPUType");
    }

    /**
     * Obtain the device serial SN.
     */
    public static String getSn() {
        return getPropertyBase("getSn");
    }

    /**
     * Whether scheduled power-on/power-off is set by day or by week.
     */
    public static boolean isSetPowerOnTime() {
        int mode = getPowerOnOffMode();
        // -1 from an unreadable config and 0 for cancelled both give false.
        return (mode == 1) || (mode == 2);
    }

    /**
     * Acquisition equipment screen width.
     */
    public static int getScreenWidth() {
        String jsonStr = getPropertyBase("getScreenWidth");
        if (jsonStr == null || jsonStr.isEmpty()) {
            return 0;
        } else {
            // Parsed as a decimal int; "" or null give 0.
            return Integer.parseInt(jsonStr);
        }
    }

    /**
     * Acquisition equipment screen height.
     */
    public static int getScreenHeight() {
        String jsonStr = getPropertyBase("getScreenHeight");
        if (jsonStr == null || jsonStr.isEmpty()) {
            return 0;
        } else {
            return Integer.parseInt(jsonStr);
        }
    }

    /**
     * Control the disappearance and reappearance of the navigation bar. Hide=true, hidden Navigation bar; hide=false, display navigation bar.
     *
     * @param hide boolean.
     */
    public static void hideNavBar(boolean hide) {
        // Sent as "1" to hide and "0" to show.
        int num = hide ? 1 : 0;
        remoteCallBase("hideNavBar", String.valueOf(num));
    }

    /**
     * Set the system language.
     */
    public static void setLanguage(String language) {
        remoteCallBase("setLanguage", language);
    }

    /**
     * Set the dormant interval of the device. Negative values are treated as 0.
     */
    public static void setDormantInterval(int second) {
        // Negative values are clamped, so -5 is sent as "0".
        second = second < 0 ? 0 : second;
        remoteCallBase("setDormantInterval", String.valueOf(second));
    }

    /**
     * Obtain the current navigation bar display status.
     */
    public static boolean getNavBarHideState() {
        String result = getPropertyBase("getNavBarHideState");
        if (result == null || result.isEmpty()) {
            return false;
        } else {
            // True only when the reply parses to 1; "" or null give false.
            return Integer.valueOf(result) == 1;
        }
    }

    /**
     * Set the HDMI port output status to enabled or disabled.
     *
     * @param enable boolean.
     * @return true or false.
     */
    public static boolean setHdmiForceOut(boolean enable) {
        // The flag is sent as "true" or "false"; a null reply is false.
        String result = remoteCallBase("setHdmiForceOut", String.valueOf(enable));
        if (result == null) {
            return false;
        } else {
            // Boolean.valueOf is true only for "true", ignoring case, so a reply such as "1" gives
            // false.
            return Boolean.valueOf(result);
        }
    }

    /**
     * Set the HDMI Settings.
     *
     * @param flag boolean.
     * @return true or false.
     */
    public static boolean turnOnOffHDMI(boolean flag) {
        String result = remoteCallBase("turnOnOffHDMI", String.valueOf(flag));
        if (result == null) {
            return false;
        } else {
            // Same reply handling as setHdmiForceOut.
            return Boolean.valueOf(result);
        }
    }

    /**
     * Set the state to hide or display the status bar.
     *
     * @param enable boolean.
     */
    public static boolean showStatusBar(boolean enable) {
        String result = remoteCallBase("showStatusBar", String.valueOf(enable));
        if (result == null) {
            return false;
        } else {
            // Same reply handling as setHdmiForceOut.
            return Boolean.valueOf(result);
        }
    }

    /**
     * Get the status bar state.
     *
     * @return true if the reported state is "0".
     */
    public static boolean getStatusBar() {
        String result = getPropertyBase("getStatusBar");
        if (result == null) {
            return false;
        } else {
            // The text is inverted: "0" maps to true, and everything else, including "" while
            // disconnected, maps to false.
            if ("0".equals(result)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Obtain the resolution of the current screen DPI.
     */
    public static int getScreenDPI() {
        String screenDPI = getPropertyBase("getScreenDPI");
        if (screenDPI == null || screenDPI.isEmpty()) {
            return 0;
        } else {
            // "" or null give 0.
            return Integer.valueOf(screenDPI);
        }
    }

    /**
     * Set the resolution of the screen DPI.
     */
    public static boolean setScreenDPI(int number) {
        String result = remoteCallBase("setScreenDPI", String.valueOf(number));
        // The reply must be JSON whose "code" is 0; an unparsable reply gets code -1 from
        // responseExecute and returns false.
        ExecuteResponse response = responseExecute(result);
        return response.getCode() == 0;
    }

    /**
     * To control watchdog open and close.
     */
    public static void watchDogEnable(boolean trueOrFalse) {
        // Sent as "true" or "false"; the reply is ignored.
        remoteCallBase("watchDogEnable", String.valueOf(trueOrFalse));
    }

    /**
     * Obtain whether the current automatic clock synchronization function is enabled.
     */
    public static boolean isAutoSyncTime() {
        String result = getPropertyBase("isAutoSyncTime");
        // True only for "true", ignoring case; "" while disconnected gives false.
        return Boolean.valueOf(result);
    }

    /**
     * Gets the current network type.
     *
     * @return enum { 0 = "NET_NONE",1= "NET_ETH", 2= "NET_WIFI", 3="NET_MOBILE",}
     */
    public static int getCurrentNetType() {
        String result = getPropertyBase("getCurrentNetType");
        if (result == null || result.isEmpty()) {
            return 0;
        } else {
            // "" or null give 0, the no-network value in the mapping above.
            return Integer.valueOf(result);
        }
    }

    /**
     * Get the currently set external input method.
     */
    public static String getDefaultInput() {
        return getPropertyBase("getDefaultInput");
    }

    /**
     * Set the external input method.
     * @param defaultInputMethod  "HDMI1", "DP", "HDMI2", "VGA", "OPS"
     */
    public static String setDefaultInput(String defaultInputMethod) {
        // Returns the raw reply, or null when not connected.
        return remoteCallBase("setDefaultInput", defaultInputMethod);
    }

    /**
     * Set the USB priority attribute.
     * @param enable
     *            0： Download mode 1： ADB mode
     */
    public static boolean setUsbMode(int enable) {
        // Only 0 and 1 are forwarded; other values return false without a remote call.
        if(enable >=0 && enable <= 1){
            String result = remoteCallBase("setUsbMode", String.valueOf(enable));
            ExecuteResponse response = responseExecute(result);
            return response.getCode() == 0;
        }else{
            return false;
        }
    }

    /**
     * Get the current chip temperature.
     * @return "0" if the value is null.
     */
    public static String getCPUTemperature ()
    {
        String CPUTemperature = getPropertyBase("getCPUTemperature");
        // Null becomes "0", but "" while disconnected is returned as "".
        if (CPUTemperature == null) {
            return "0";
        } else {
            return CPUTemperature;
        }
    }

    /**
     * Replace the boot animation.
     */
    public static boolean replaceBootanimation(String pathZip) {
        String replaceBootanimation = remoteCallBase("replaceBootanimation", pathZip);
        // Success requires code 0 in the JSON reply.
        ExecuteResponse response = responseExecute(replaceBootanimation);
        return response.getCode() == 0;
    }

    /**
     * Set whether network ADB is enabled.
     */
    public static boolean setNetworkAdbEnable(boolean enable) {
        // Success requires code 0 in the JSON reply.
        String json =  remoteCallBase("setNetworkAdbEnable", String.valueOf(enable));
        ExecuteResponse response = responseExecute(json);
        return response.getCode() == 0;
    }

    /**
     * Set the default launcher
     */
    public static boolean setDefaultLauncher(String json) {
        // The argument variable is reused to hold the reply before parsing; success requires code
        // 0.
        json = remoteCallBase("setDefaultLauncher", json);
        ExecuteResponse response = responseExecute(json);
        return response.getCode() == 0;
    }

    /**
     * Set up automatic self-starting
     *
     * @param packageName Start the automatic app package name
     */
    public static void selfAutoStart(String packageName) {
        // The reply is discarded.
        remoteCallBase("selfAutoStart", packageName);
    }

    /**
     * Set whether the Slideshow displays the navigation bar.
     * @param flag
     */
    public static void setSlideShowNavBar(boolean flag) {
        // Sent as "true" or "false"; the reply is discarded.
        remoteCallBase("setSlideShowNavBar", String.valueOf(flag));
    }

    /**
     * Query whether the Slideshow displays the navigation bar.
     */
    public static boolean isSlideShowNavBarOpen() {
        // Read through getConfig, so while disconnected this is null and a rebind starts.
        String result = getConfig("isSlideShowNavBarOpen");
        Log.d(TAG, "isSlideShowNavBarOpen:isSlideShowNavBarOpen >>>>  " + result);
        if (result == null){
            return false;
        }else{
            // A case-sensitive exact match, unlike the Boolean.valueOf checks elsewhere, so "TRUE"
            // gives false.
            boolean isWork = result.equals("true");
            Log.d(TAG, "isSlideShowNavBarOpen:isWork >>>>  " + isWork);
            return isWork;
        }
    }

    /**
     * List of applications set to start automatically.
     * @return
     *        JSON array of package names, or "" if unavailable.
     */
    public static String getAutoStartAppList() {
        String appList = getConfig("getAutoStartAppList");
        Log.d(TAG, "getAutoStartAppList-->   " + appList);
        // Null from getConfig is turned into "" for callers.
        if (appList == null){
            return "" ;
        }else{
            return appList;
        }
    }


    /**
     * Parses a reply of the form {"code":n,"data":"...","error":"..."} into an ExecuteResponse; it
     * never returns null, so callers can read getCode directly.
     */
    private static ExecuteResponse responseExecute(String result) {
        ExecuteResponse response = new ExecuteResponse();
        JSONObject jResponse = null;
        try {
            jResponse = new JSONObject(result);
            // Defaults used when a field is missing: code -1, data and error null.
            int code = -1;
            String data = null;
            String error = null;
            // Each field has its own try, so one missing field keeps the others; {"code":0} gives
            // code 0 with null data and error.
            try {
                code = jResponse.getInt("code");
            } catch (Exception e) {
                Log.e(TAG, "responseExecute +++ code " + e.getMessage());
            }
            try {
                data = jResponse.getString("data");
            } catch (Exception e) {
                Log.e(TAG, "responseExecute +++ data " + e.getMessage());
            }
            try {
                error = jResponse.getString("error");
            } catch (Exception e) {
                Log.e(TAG, "responseExecute +++ error " + e.getMessage());
            }

            response.setCode(code);
            response.setData(data);
            response.setError(error);
            return response;

        } catch (Exception e) {
            Log.e(TAG, "responseExecute: " + e.getMessage());
            // A reply that is not valid JSON gets code -1, so callers comparing the code with 0
            // report failure.
            response.setCode(-1);
            return response;
        }
    }
}
