// Stand-in for Capacitor's PluginMethod: marks the plugin methods that the web layer may call.
package com.getcapacitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * No returnType attribute, unlike Capacitor's.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PluginMethod {
}
