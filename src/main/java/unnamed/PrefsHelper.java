/*
 * Stores one flag in the private "prefs" file; it reads false until setTermAccepted writes it.
 */
package unnamed;

import android.content.Context;

/** Remembers whether the user accepted the terms. */
public final class PrefsHelper {

    public static boolean isTermAccepted(Context context) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("term_accepted", false);
    }

    public static void setTermAccepted(Context context, boolean accepted) {
        // apply writes to disk in the background, but the next read sees the new value at once.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("term_accepted", accepted).apply();
    }
}
