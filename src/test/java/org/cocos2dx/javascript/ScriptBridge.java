/*
 * Test helper that drives and observes the Java side: callStaticMethod finds a declared static
 * method by name and argument count, setStatic overwrites a static field, and scripts() collects
 * what was logged under the stub bridge's tag.
 */
package org.cocos2dx.javascript;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** Calls the Java side as the game's scripts do, and reads back what reached the scripts. */
class ScriptBridge {
    /** Like the bridge's callStaticMethod, this reaches private static methods too. */
    static Object callStaticMethod(Class<?> type, String name, Object... args) throws Exception {
        for (Method method : type.getDeclaredMethods()) {
            // Matching uses the name and the argument count only, so the first such method
            // returned wins and argument types are not compared; invoke throws
            // IllegalArgumentException on a type mismatch.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                // The null receiver works only for static methods; an instance method would throw
                // NullPointerException here.
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The scripts handed to the engine so far, in order. */
    static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }
}
