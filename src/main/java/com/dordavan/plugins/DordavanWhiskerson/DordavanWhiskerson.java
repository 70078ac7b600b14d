/*
 * Native Capacitor plugin with two methods callable from JavaScript. One sets or clears the
 * Android navigation bar's hide and immersive-sticky flags. The other reports how many
 * milliseconds ago the app was installed and updated, and when its APK and data directory were
 * last modified. Both post their work to the main thread through the bridge and resolve the call
 * from there, even when something fails; a failure shows up as result false or as a missing field.
 */
package com.dordavan.plugins.DordavanWhiskerson;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.View;

import com.getcapacitor.JSObject;
import com.getcapacitor.NativePlugin;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;

import java.io.File;
import java.util.Date;

@NativePlugin()
public class DordavanWhiskerson extends Plugin {
    public static final String DORDAVAN_PACKAGE_NAME = "com.dordavan.app";

    @PluginMethod
    public void setNavigationBar(final PluginCall call) {
        // Defaults to false when the caller omits hidden, so a bare call shows the bar.
        final Boolean hidden = call.getBoolean("hidden", false);

        // View flags are changed on the UI thread, so the work is posted there and the call
        // resolves asynchronously.
        bridge.executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    View decorView = getBridge().getActivity().getWindow().getDecorView();
                    // Reading the current flags first keeps the other system UI bits intact; only
                    // the two navigation bits are set or cleared.
                    int currentUiOptions = decorView.getSystemUiVisibility();
                    if (hidden) {
                        decorView.setSystemUiVisibility(currentUiOptions | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    } else {
                        // Clearing ANDs with each flag's complement, e.g. flags 0x1002 with
                        // HIDE_NAVIGATION 0x2 and IMMERSIVE_STICKY 0x1000 give 0.
                        decorView.setSystemUiVisibility(currentUiOptions & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                    final JSObject ret = new JSObject();
                    ret.put("result", true);
                    call.resolve(ret);
                } catch (Exception e) {
                    // Any failure, such as a missing activity or window, still resolves, but with
                    // result false.
                    final JSObject ret = new JSObject();
                    ret.put("result", false);
                    call.resolve(ret);
                }
            }
        });
    }

    @PluginMethod
    public void getAppInstallUpdateInfo(final PluginCall call) {
        bridge.executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                final JSObject ret = new JSObject();

                try {
                    // Install and update times are read only on API 28 (P) and newer; older
                    // devices get neither field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                        // Each value is now minus a stored epoch-millisecond timestamp, e.g. now
                        // 1,000,000 and firstInstallTime 400,000 give 600,000.
                        ret.put("firstInstallMsAgo", new Date().getTime() - packageInfo.firstInstallTime);
                        ret.put("lastUpdateMsAgo", new Date().getTime() - packageInfo.lastUpdateTime);
                    }
                } catch (Exception e) {
                    // Leave these fields out of the result
                }

                try {
                    // Timestamp of the installed APK file
                    ApplicationInfo applicationInfo = getContext().getApplicationInfo();
                    File file = new File(applicationInfo.sourceDir);
                    // File.lastModified returns 0 for a missing file, which would produce a huge
                    // age, so the field is skipped instead.
                    if (file.exists()) {
                        ret.put("sourceDirModifiedMsAgo", new Date().getTime() - file.lastModified());
                    }
                } catch (Exception e) {
                    // Leave this field out of the result
                }

                try {
                    // Timestamp of the app's data directory
                    ApplicationInfo applicationInfo = getContext().getApplicationInfo();
                    File file = new File(applicationInfo.dataDir);
                    if (file.exists()) {
                        ret.put("dataDirModifiedMsAgo", new Date().getTime() - file.lastModified());
                    }
                } catch (Exception e) {
                    // Leave this field out of the result
                }

                // Resolves with whichever fields succeeded; the object is empty if all three
                // blocks produced nothing.
                call.resolve(ret);
            }
        });
    }
}
