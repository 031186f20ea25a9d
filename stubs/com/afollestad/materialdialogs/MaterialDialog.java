package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for the dialog library: the one served is built on the old support library and has
 * none of the names the splash calls. The platform's AlertDialog shows it and calls back.
 */
public class MaterialDialog extends AlertDialog {

    MaterialDialog(Context context) {
        super(context);
    }

    /** The builder, made with the title and the positive and negative buttons. */
    public static class d {
        private final MaterialDialog dialog;
        private final TextView titleView;
        private e callback;

        public d(Context context, int title, int positive, int negative) {
            dialog = new MaterialDialog(context);
            titleView = new TextView(context);
            titleView.setText(title);
            dialog.setCustomTitle(titleView);
            dialog.setButton(BUTTON_POSITIVE, context.getString(positive), (di, which) -> callback.d(dialog));
            dialog.setButton(BUTTON_NEGATIVE, context.getString(negative), (di, which) -> callback.b(dialog));
        }

        public void e(boolean cancelable) {
            dialog.setCancelable(cancelable);
        }

        public void z(GravityEnum titleGravity) {
            titleView.setGravity(titleGravity.gravity);
        }

        public void i(View view, boolean wrapInScrollView) {
            if (wrapInScrollView) {
                ScrollView scrollView = new ScrollView(dialog.getContext());
                scrollView.addView(view);
                view = scrollView;
            }
            dialog.setView(view);
        }

        public void d(e callback) {
            this.callback = callback;
        }

        public void l(DialogInterface.OnKeyListener keyListener) {
            dialog.setOnKeyListener(keyListener);
        }

        public void v() {
            dialog.show();
        }
    }

    /** The button callback: b for the negative button, d for the positive one. */
    public abstract static class e {
        public void b(MaterialDialog dialog) {
        }

        public void d(MaterialDialog dialog) {
        }
    }
}
