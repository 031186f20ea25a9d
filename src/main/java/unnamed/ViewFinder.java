/*
 * Finds a view by id under source and casts it to cls; a missing view fails with the id and the
 * who label.
 */
package unnamed;

import android.view.View;

/** Looks up the views of a view binding. */
public final class ViewFinder {

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        // Class.cast throws ClassCastException when the view has another type.
        return cls.cast(view);
    }
}
