/*
 * Holds the app context and activity in static fields so other native helpers can use them without
 * passing them around. It gives each install a random ID that is created once, saved in private
 * shared preferences and cached in memory. It reads the device IMEI only when phone-state
 * permission is granted. init must run before getUUID or getIMEI, since both read the stored
 * context or activity.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeHelper
{
    private static Context appContext;
    private static Cocos2dxActivity appActivity;
    /**
     * Guards init so that later calls keep the first context and activity.
     */
    private static Boolean inited = false;

    private static final String SHARED_PREF_KEY = "breadwar";
    private static final String ID_KEY = "uuid";
    private static String uuid = null;

    public static void init(Context context, Cocos2dxActivity activity)
    {
        if (!inited) {
            appContext = context;
            appActivity = activity;
            inited = true;
        }
    }

    /**
     * Synchronized so that two threads cannot both find no cached value and each generate and
     * store a different ID.
     */
    public synchronized static String getUUID() {
        if (uuid == null) {
            SharedPreferences sharedPrefs = appContext.getSharedPreferences(
                    SHARED_PREF_KEY, Context.MODE_PRIVATE);

            uuid = sharedPrefs.getString(ID_KEY, "");

            if (uuid == "") {
                uuid = generateAndStoreUserId(sharedPrefs);
            }
        }
        return uuid;
    }

    /**
     * commit writes synchronously, so the new ID is saved before it is returned and cached.
     */
    private synchronized static String generateAndStoreUserId(SharedPreferences prefs) {
        String userId = UUID.randomUUID().toString();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(ID_KEY, userId);
        editor.commit();
        return userId;
    }

    /**
     * Sends the ID to the script side by evaluating a JS call, posted to the GL thread where the
     * cocos JS engine runs.
     */
    private static void requestUUID()
    {
        final String js = "androidContext.beNoticedUUID('" + getUUID() + "')";
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    public static String getIMEI() {//获取用户手机IMEI
        TelephonyManager telephonyManager = (TelephonyManager) appActivity.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = "";
        if (checkPermission(appActivity, Manifest.permission.READ_PHONE_STATE)) {//已获取权限
            imei = telephonyManager.getDeviceId();
        }
        return imei;
    }

    /**
     * From API 23 (M) onward it uses the runtime check, and before that the package manager
     * lookup; both return true only for PERMISSION_GRANTED.
     */
    public static boolean checkPermission(Context context, String permission) {//检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
