/*
 * Provides a static method that takes the Capacitor Bridge and performs no action.
 */
package com.dordavan.app;

import com.getcapacitor.Bridge;

public class EnableHttpsSelfSigned {
    public static void enable(Bridge bridge) {
    }
}
