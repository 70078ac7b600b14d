// Stand-in for Capacitor's Plugin: the base of every plugin, handed the bridge before load() is called.
package com.getcapacitor;

import android.content.Context;

public class Plugin {
    protected Bridge bridge;

    public Bridge getBridge() {
        return bridge;
    }

    public Context getContext() {
        return bridge.getActivity();
    }

    public void load() {
    }
}
