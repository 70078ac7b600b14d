// Plain stand-in for the Google sign-in plugin: a sign-in service is not rebuilt here; it only registers.
package com.codetrixstudio.capacitor.GoogleAuth;

import com.getcapacitor.NativePlugin;
import com.getcapacitor.Plugin;

@NativePlugin()
public class GoogleAuth extends Plugin {
}
