package com.afollestad.materialdialogs;

/** Stand-in for the dialog library's gravity, see MaterialDialog. */
public enum GravityEnum {
    /**
     * Only CENTER here; the library's enum also has START and END.
     */
    CENTER(android.view.Gravity.CENTER);

    final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }
}
