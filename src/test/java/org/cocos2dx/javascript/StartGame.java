/*
 * Makes the same calls as the scripts in one pass, so their output can be read in the log. It
 * asserts nothing and fails only if a call throws.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.ScriptBridge.callStaticMethod;

import org.cocos2dx.javascript.anti.AAKMrg;
import org.cocos2dx.javascript.ocean.TTAdManagerHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game on Robolectric and makes the calls that its scripts make through the bridge:
 * mvn -B test -Dtest=StartGame. The log shows each script that reached the game.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        callStaticMethod(NativeHelper.class, "requestUUID");
        // getIMEI's result is printed, not sent to the scripts; with no phone-state permission
        // granted, the tests expect it to be empty.
        System.out.println("getIMEI: '" + callStaticMethod(NativeHelper.class, "getIMEI") + "'");
        callStaticMethod(AAKMrg.class, "login");
        // The ad calls run create, load, show, as in the rewarded-video test; the all-digit id
        // makes the stub loader return an ad.
        callStaticMethod(TTAdManagerHolder.class, "createVideoAd", "945123456");
        callStaticMethod(TTAdManagerHolder.class, "loadVideoAd");
        callStaticMethod(TTAdManagerHolder.class, "showVideoAd");
    }
}
