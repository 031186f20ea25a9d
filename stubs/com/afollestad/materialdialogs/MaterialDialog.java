package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for the dialog library: the one served is built on the old support library, which
 * clashes with androidx. The platform's AlertDialog shows it and calls back.
 */
public class MaterialDialog extends AlertDialog {

    MaterialDialog(Context context) {
        super(context);
    }

    /** Made with the title and the positive and negative buttons. */
    public static class Builder {
        private final MaterialDialog dialog;
        private final TextView titleView;
        private ButtonCallback callback;

        /**
         * Takes the title and button texts at once, unlike the library's Builder(Context), which
         * sets them through title, positiveText and negativeText.
         */
        public Builder(Context context, int title, int positive, int negative) {
            dialog = new MaterialDialog(context);
            titleView = new TextView(context);
            titleView.setText(title);
            dialog.setCustomTitle(titleView);
            dialog.setButton(BUTTON_POSITIVE, context.getString(positive), (di, which) -> callback.onPositive(dialog));
            dialog.setButton(BUTTON_NEGATIVE, context.getString(negative), (di, which) -> callback.onNegative(dialog));
        }

        /**
         * These setters return void here, while the library's return the Builder for chaining.
         */
        public void cancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
        }

        public void titleGravity(GravityEnum titleGravity) {
            titleView.setGravity(titleGravity.gravity);
        }

        public void customView(View view, boolean wrapInScrollView) {
            if (wrapInScrollView) {
                ScrollView scrollView = new ScrollView(dialog.getContext());
                scrollView.addView(view);
                view = scrollView;
            }
            dialog.setView(view);
        }

        public void callback(ButtonCallback callback) {
            this.callback = callback;
        }

        public void keyListener(DialogInterface.OnKeyListener keyListener) {
            dialog.setOnKeyListener(keyListener);
        }

        public void show() {
            dialog.show();
        }
    }

    public abstract static class ButtonCallback {
        public void onNegative(MaterialDialog dialog) {
        }

        public void onPositive(MaterialDialog dialog) {
        }
    }
}
