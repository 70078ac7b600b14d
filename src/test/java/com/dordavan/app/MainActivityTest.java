/*
 * Checks, under Robolectric, that MainActivity starts with a WebView, registers its three plugins
 * and answers the bridge calls the web layer makes. start builds a fresh activity before each
 * test. Each test then drives plugins through call, which goes through the activity's Bridge and
 * drains the main looper so work the plugin posted is done before the asserts. EngineShadow
 * replaces the platform speech engine, so the speech test can tell a supported locale from an
 * unsupported one.
 */
package com.dordavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.getcapacitor.community.tts.Constant;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.EngineShadow.class)
public class MainActivityTest {
    /** Plays a speech engine that has US English only. */
    @Implements(TextToSpeech.class)
    public static class EngineShadow extends ShadowTextToSpeech {
        /**
         * Only Locale.US is offered, so fr-FR counts as unsupported in the speech test.
         */
        @Implementation
        protected Set<Locale> getAvailableLanguages() {
            return Collections.singleton(Locale.US);
        }
    }

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Calls a plugin method as the web layer does and lets the main thread run what it posted. */
    private PluginCall call(String plugin, String method, JSObject data) {
        PluginCall call = new PluginCall("cb1", data);
        activity.getBridge().callPluginMethod(plugin, method, call);
        // Robolectric keeps posted runnables queued until the looper is idled; without this,
        // results sent through executeOnMainThread would still be missing.
        shadowOf(Looper.getMainLooper()).idle();
        return call;
    }

    @Test
    public void startShowsWebViewAndRegistersPlugins() {
        assertEquals("Dordavan", activity.getTitle().toString());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof WebView);
        // An unknown method "x" gives "No method x on plugin ..." only when the plugin is
        // registered; an unregistered one gives "Plugin not registered: ..." instead, so this
        // proves registration.
        for (String plugin : new String[] {"GoogleAuth", "DordavanWhiskerson", "TextToSpeech"}) {
            assertEquals("No method x on plugin " + plugin, call(plugin, "x", new JSObject()).getErrorMessage());
        }
    }

    @Test
    public void setNavigationBarHidesThenShowsKeepingOtherFlags() {
        View decorView = activity.getWindow().getDecorView();
        // A flag set beforehand shows whether setNavigationBar keeps bits it does not own.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        PluginCall hide = call("DordavanWhiskerson", "setNavigationBar", new JSObject().put("hidden", true));
        // Expected value is the earlier FULLSCREEN bit ORed with the two navigation bits the hide
        // call adds.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                decorView.getSystemUiVisibility());
        assertTrue(hide.getResult().optBoolean("result"));
        // No "hidden" key means show, which must clear only the navigation bits and leave
        // FULLSCREEN.
        call("DordavanWhiskerson", "setNavigationBar", new JSObject());
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decorView.getSystemUiVisibility());
    }

    @Test
    public void getAppInstallUpdateInfoGivesMsAgo() throws Exception {
        // The mutable package info is edited in place, so the plugin reads these install times.
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        long now = System.currentTimeMillis();
        info.firstInstallTime = now - 60000;
        info.lastUpdateTime = now - 1000;
        JSObject result = call("DordavanWhiskerson", "getAppInstallUpdateInfo", new JSObject()).getResult();
        // The 500 ms delta covers time that passes between reading now here and the plugin's own
        // clock reading, e.g. 60000 expected, 60012 accepted.
        assertEquals(60000, result.getLong("firstInstallMsAgo"), 500);
        assertEquals(1000, result.getLong("lastUpdateMsAgo"), 500);
        assertTrue(result.has("sourceDirModifiedMsAgo") && result.has("dataDirModifiedMsAgo"));
    }

    @Test
    public void speakReachesEngineAndRejectsUnsupportedLocale() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine does not report start-up by itself, so the init listener is called
        // with SUCCESS by hand before any speak call.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        PluginCall french = call("TextToSpeech", "speak", new JSObject().put("text", "bonjour").put("locale", "fr-FR"));
        assertEquals(Constant.ERROR_UNSUPPORTED_LOCALE, french.getErrorMessage());
        // With no locale given, the text should reach the engine and the call should resolve.
        PluginCall speak = call("TextToSpeech", "speak", new JSObject().put("text", "hello"));
        assertEquals("hello", shadowOf(tts).getLastSpokenText());
        assertNotNull(speak.getResult());
    }
}
