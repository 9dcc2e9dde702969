// A small working replacement of XUI's ResUtils for this app: reads resources of the running
// application (XUI reads them through the context given to its init; this app never calls that,
// so the application is taken from the framework).
package com.xuexiang.xui.utils;

import android.content.Context;

public final class ResUtils {
    private ResUtils() {
    }

    public static String[] getStringArray(int resId) {
        return context().getResources().getStringArray(resId);
    }

    private static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
