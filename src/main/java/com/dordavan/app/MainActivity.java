/*
 * Starts the app's Capacitor bridge activity and registers the GoogleAuth, DordavanWhiskerson and
 * TextToSpeech plugin classes with the bridge. It then obtains the Firebase Analytics instance for
 * this activity's context.
 */
package com.dordavan.app;

import android.os.Bundle;

import com.dordavan.plugins.DordavanWhiskerson.DordavanWhiskerson;
import com.codetrixstudio.capacitor.GoogleAuth.GoogleAuth;
import com.getcapacitor.BridgeActivity;
import com.getcapacitor.Plugin;
import com.getcapacitor.community.tts.TextToSpeech;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class MainActivity extends BridgeActivity {
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initializes the Bridge
        this.init(savedInstanceState, new ArrayList<Class<? extends Plugin>>() {{
            // The double-brace initializer builds an anonymous ArrayList subclass whose instance
            // block adds each plugin class in this order.
            add(GoogleAuth.class);
            add(DordavanWhiskerson.class);
            add(TextToSpeech.class);
        }});

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
}
