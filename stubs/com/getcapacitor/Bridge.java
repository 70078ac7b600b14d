// Stand-in for Capacitor's Bridge: creates the registered plugins and is the web layer's one entry to them.
package com.getcapacitor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Bridge {
    private final Activity activity;
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Bridge(Activity activity, List<Class<? extends Plugin>> pluginClasses) {
        this.activity = activity;
        for (Class<? extends Plugin> pluginClass : pluginClasses) {
            try {
                Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
                plugin.bridge = this;
                plugins.put(pluginClass.getSimpleName(), plugin);
                plugin.load();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void executeOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Calls the @PluginMethod methodName of the registered plugin pluginName; the answer is kept on call. */
    public void callPluginMethod(String pluginName, String methodName, PluginCall call) {
        Plugin plugin = plugins.get(pluginName);
        if (plugin == null) {
            call.error("Plugin not registered: " + pluginName);
            return;
        }
        try {
            Method method = plugin.getClass().getMethod(methodName, PluginCall.class);
            if (!method.isAnnotationPresent(PluginMethod.class)) {
                throw new NoSuchMethodException(methodName);
            }
            // The method runs at once on the caller's thread, unlike Capacitor's Bridge, which
            // queues plugin calls on its own background thread.
            method.invoke(plugin, call);
        } catch (NoSuchMethodException e) {
            call.error("No method " + methodName + " on plugin " + pluginName);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
