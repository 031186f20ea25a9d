/*
 * A stateless helper; the mail intent is wrapped in a chooser, so the user picks the app each
 * time.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class EmailHelper {

    /** Opens the chooser of mail apps on a mailto: link. */
    public static void sendEmail(Activity activity, String to, String subject, String body) {
        // ACTION_SENDTO with a mailto: Uri matches only apps that handle mail; the address is
        // appended as is, without encoding.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // The address doubles as the chooser's title.
        activity.startActivity(Intent.createChooser(intent, to));
    }
}
