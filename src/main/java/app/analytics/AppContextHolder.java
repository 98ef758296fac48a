/*
 * Static slot for an Android Context, filled when the application starts.
 */
package app.analytics;

import android.content.Context;

public abstract class AppContextHolder {

    public static Context context;
}
