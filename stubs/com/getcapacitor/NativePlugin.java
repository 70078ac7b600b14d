// Stand-in for Capacitor's NativePlugin: marks a class as a plugin; the bridge names it by its class name.
package com.getcapacitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * No name or other attributes, unlike Capacitor's.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NativePlugin {
}
