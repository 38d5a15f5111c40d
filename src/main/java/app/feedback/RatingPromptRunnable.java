package app.feedback;

import android.widget.RatingBar;

import info.syviren.anime.R;

/**
 * Runs 3 seconds after a low rating: while the rating dialog is still open, offers an email
 * dialog, then closes the rating dialog.
 */
class RatingPromptRunnable implements Runnable {
    final RatingFragment ratingFragment;
    final RatingBar ratingBar;

    RatingPromptRunnable(RatingFragment ratingFragment, RatingBar ratingBar) {
        this.ratingFragment = ratingFragment;
        this.ratingBar = ratingBar;
    }

    public void run() {
        // Cancel or Not now during the wait has closed the dialog: nothing is offered then.
        if (this.ratingFragment.getActivity() == null) return;
        new EmailFeedbackDialog(this, this.ratingFragment.getActivity(), R.string.sendUsEmail, android.R.drawable.ic_dialog_email).show();
        this.ratingFragment.dismiss();
    }
}
