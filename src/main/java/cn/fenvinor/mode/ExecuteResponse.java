/*
 * The toolbox service's reply to a remote call, {"code":n,"data":"...","error":"..."}, as
 * ToolBoxManager.responseExecute reads it; code 0 means success.
 */
package cn.fenvinor.mode;

public class ExecuteResponse {
    private int code;
    private String data;
    private String error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }
}
