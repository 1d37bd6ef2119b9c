package app.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Support email helpers */
public class EmailUtils {
    /** Recipient addresses of support emails */
    public static final String[] SUPPORT_EMAILS = {
        "support@mail.example"
    };

    /**
     * Send a support email from the user
     *
     * @param ctx - context used to start the mail chooser
     * @param subject - message subject
     * @param text - message body
     */
    public static void sendEmail(Context ctx, CharSequence subject, CharSequence text) {
        try {
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            // The rfc822 type narrows the chooser to apps that handle mail messages.
            emailIntent.setType("message/rfc822");
            // Passed as EXTRA_EMAIL, which expects an array of recipients.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, SUPPORT_EMAILS);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, text);

            Intent emailIntentChooser = Intent.createChooser(emailIntent, "Send mail...");
            // Needed because ctx may be a non-activity context, which cannot start an activity
            // without a new task.
            emailIntentChooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ctx.startActivity(emailIntentChooser);
        }
        catch (ActivityNotFoundException ex) {
            Toast.makeText(ctx, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
