/*
 * Runs the launcher activity under Robolectric and checks what the Java side sends to the game's
 * scripts. Before each test, startGame clears NativeHelper's static state by reflection and builds
 * a new activity, so the holders are bound to that test's activity. Tests call the Java side
 * through ScriptBridge.callStaticMethod, as the scripts would. They read the results back with
 * scripts(), the lines the stub bridge logged, in order.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.ScriptBridge.callStaticMethod;
import static org.cocos2dx.javascript.ScriptBridge.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.cocos2dx.javascript.anti.AAKMrg;
import org.cocos2dx.javascript.ocean.TTAdManagerHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    private AppActivity activity;

    @Before
    public void startGame() throws Exception {
        // The holders' static fields outlive a test in the sandbox; start NativeHelper as a new
        // process would, so it takes this test's activity and reads this test's stored ID.
        ScriptBridge.setStatic(NativeHelper.class, "inited", false);
        ScriptBridge.setStatic(NativeHelper.class, "uuid", null);
        // setup() drives the activity through create, start and resume, so AppActivity.onCreate
        // has run before any test body.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void installIdIsStoredAndKeptAcrossRestarts() throws Exception {
        String id = NativeHelper.getUUID();
        // UUID.fromString throws IllegalArgumentException on a malformed ID, which fails the test;
        // its return value is not needed.
        UUID.fromString(id);
        assertEquals(id, NativeHelper.getUUID());
        assertEquals(id, activity.getSharedPreferences("breadwar", Context.MODE_PRIVATE)
                .getString("uuid", null));

        // Clearing only the cached field mimics a restart: the stored preference survives, so
        // getUUID must return that ID, not a new one.
        ScriptBridge.setStatic(NativeHelper.class, "uuid", null);
        assertEquals("a restart reads the stored ID", id, NativeHelper.getUUID());
    }

    @Test
    public void requestUUIDSendsTheIdToTheScripts() throws Exception {
        // requestUUID is reached by reflection, so it may be private; the test expects exactly one
        // script, quoting the same ID that getUUID returns.
        callStaticMethod(NativeHelper.class, "requestUUID");
        assertEquals(Arrays.asList("androidContext.beNoticedUUID('" + NativeHelper.getUUID() + "')"),
                scripts());
    }

    @Test
    public void imeiIsReadOnlyWithPhoneStatePermission() throws Exception {
        // The fake device ID is set first, so the empty result below comes from the missing
        // permission, not from a missing ID.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("356938035643809");
        assertEquals("", NativeHelper.getIMEI());

        // Granting READ_PHONE_STATE on the application's shadow is enough for the same call to
        // return the ID.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("356938035643809", NativeHelper.getIMEI());
    }

    @Test
    public void antiAddictionLoginReportsSuccess() throws Exception {
        // The stub kit answers login through its callback with code 500, and the test expects that
        // to reach the scripts as exactly one loginSucc() call.
        AAKMrg.login();
        assertEquals(Arrays.asList("androidContext.loginSucc();"), scripts());
    }

    @Test
    public void rewardedVideoLoadsAndPlaysToTheEnd() throws Exception {
        // The holder's manager must already exist after onCreate, before any ad call is made.
        assertNotNull(TTAdManagerHolder.get());
        // '945123456' is all digits, so the stub loader returns an ad, and the test expects the
        // loaded notice with an empty argument.
        callStaticMethod(TTAdManagerHolder.class, "createVideoAd", "945123456");
        callStaticMethod(TTAdManagerHolder.class, "loadVideoAd");
        assertEquals(Arrays.asList("ttAdManager.beNoticedVideoAdLoaded('')"), scripts());

        // The stub plays the video to the end at once; only the second script is checked, and it
        // must be the closed notice with true.
        callStaticMethod(TTAdManagerHolder.class, "showVideoAd");
        assertEquals("ttAdManager.beNoticedVideoAdClosed(true)", scripts().get(1));
    }

    @Test
    public void failedLoadKeepsTheScriptStringWhole() throws Exception {
        // 'it's' is not all digits, so the stub loader refuses it with an error that names the
        // code id. Its quote must arrive escaped as it\'s, or it would end the single-quoted
        // script argument early.
        callStaticMethod(TTAdManagerHolder.class, "createVideoAd", "it's");
        callStaticMethod(TTAdManagerHolder.class, "loadVideoAd");
        List<String> scripts = scripts();
        assertEquals(1, scripts.size());
        String script = scripts.get(0);
        // The error's code and message text are not pinned; only the wrapper and the escaped id
        // are checked.
        assertTrue(script, script.startsWith("ttAdManager.beNoticedVideoAdLoaded('code: "));
        assertTrue(script, script.contains(", message: ") && script.contains("it\\'s"));
        assertTrue(script, script.endsWith("')"));
    }
}
