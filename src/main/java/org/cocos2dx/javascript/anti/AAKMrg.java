/*
 * Connects the anti-addiction kit to the game. init stores the activity and registers a result
 * callback with the kit. login starts a session keyed by the per-install ID from NativeHelper.
 * Certain result codes tell the script side that login succeeded. init must come before login.
 */
package org.cocos2dx.javascript.anti;

import com.antiaddiction.sdk.AntiAddictionKit;

import org.cocos2dx.javascript.NativeHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AAKMrg
{
	private static Cocos2dxActivity _sApp;

    private static void _ifLoginSucc()
    {
        _sApp.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("androidContext.loginSucc();");
            }
        });
    }

    private static void _init()
    {
        AntiAddictionKit.getFunctionConfig().showSwitchAccountButton(false);
        AntiAddictionKit.init(_sApp, new AntiAddictionKit.AntiAddictionCallback(){
            @Override
            public void onAntiAddictionResult(int resultCode, String message) {
                System.out.println("========ANTI RESULT INFO=======");
                System.out.println("||---"+message+"---||---"+resultCode+"---||");
                System.out.println("===============================");
                // Every result is printed, but only these three codes forward a login success to
                // the script.
                if (resultCode == 500 || resultCode == 1010 || resultCode == 1500){
                    _ifLoginSucc();
                }
            }
        });
    }

	public static void init(Cocos2dxActivity _app)
	{
        _sApp = _app;
        _init();
	}

	public static void login()
    {
        AntiAddictionKit.login(NativeHelper.getUUID(), 0);
    }
}
