package cn.fenvinor.toolbox;

interface IToolBoxService {
    String getProperty(String key);
    boolean sendEvent(String key, String value);
    int setConfig(String key, String value);
    String getConfig(String key);
    String remoteCall(String method, String params);
}
