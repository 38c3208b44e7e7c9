/*
 * On creation, runs the engine activity's own setup first, then hands this activity to each
 * holder; NativeHelper and TTAdManagerHolder receive it twice, as both of their arguments.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.anti.AAKMrg;
import org.cocos2dx.javascript.ocean.TTAdManagerHolder;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. It hands itself to the holders that the game's scripts call through the
 * bridge; NativeHelper goes first, since login and the ad slot read its install ID.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeHelper.init(this, this);
        AAKMrg.init(this);
        TTAdManagerHolder.init(this, this);
    }
}
