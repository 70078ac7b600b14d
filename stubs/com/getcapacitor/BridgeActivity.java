// Stand-in for Capacitor's BridgeActivity: shows a WebView and starts the bridge with the given plugins.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.List;

public class BridgeActivity extends Activity {
    protected Bridge bridge;

    protected void init(Bundle savedInstanceState, List<Class<? extends Plugin>> plugins) {
        // A blank WebView; unlike Capacitor, no app content is loaded.
        setContentView(new WebView(this));
        bridge = new Bridge(this, plugins);
    }

    public Bridge getBridge() {
        return bridge;
    }
}
