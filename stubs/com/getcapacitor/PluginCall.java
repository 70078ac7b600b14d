// Stand-in for Capacitor's PluginCall: the web layer's arguments, and the answer that the plugin gives.
package com.getcapacitor;

public class PluginCall {
    private final String callbackId;
    private final JSObject data;
    private JSObject result;
    private String errorMessage;

    public PluginCall(String callbackId, JSObject data) {
        this.callbackId = callbackId;
        this.data = data;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getString(String name, String defaultValue) {
        Object value = data.opt(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Boolean getBoolean(String name, Boolean defaultValue) {
        Object value = data.opt(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public Float getFloat(String name, Float defaultValue) {
        Object value = data.opt(name);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public Double getDouble(String name, Double defaultValue) {
        Object value = data.opt(name);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public void success() {
        success(new JSObject());
    }

    /**
     * The answer is only stored here for a test to read, unlike Capacitor's PluginCall, which
     * sends it back to the web layer.
     */
    public void success(JSObject result) {
        this.result = result;
    }

    public void resolve(JSObject result) {
        success(result);
    }

    public void error(String message) {
        errorMessage = message;
    }

    public JSObject getResult() {
        return result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
