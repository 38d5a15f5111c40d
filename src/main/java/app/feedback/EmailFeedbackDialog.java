/*
 * Yes/no dialog offered after a low rating, where Yes passes the rating to
 * RatingFragment.sendFeedbackEmail.
 */
package app.feedback;

import android.content.Context;

class EmailFeedbackDialog extends YesNoDialog {
    final RatingPromptRunnable runnable;

    EmailFeedbackDialog(RatingPromptRunnable runnable, Context context, int message, int imageResource) {
        super(context, message, imageResource);
        this.runnable = runnable;
    }

    public void onNo() {
    }

    public void onYes() {
        // The cast drops the fraction, so a rating of 2.5 sends 2 stars.
        runnable.ratingFragment.sendFeedbackEmail((int) runnable.ratingBar.getRating(), runnable.ratingFragment.context);
    }
}
