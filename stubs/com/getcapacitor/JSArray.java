// Stand-in for Capacitor's JSArray: a JSONArray built from an array.
package com.getcapacitor;

import org.json.JSONArray;

public class JSArray extends JSONArray {
    public static JSArray from(Object[] values) {
        JSArray array = new JSArray();
        for (Object value : values) {
            array.put(value);
        }
        return array;
    }
}
