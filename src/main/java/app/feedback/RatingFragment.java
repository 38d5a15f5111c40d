/*
 * Rating prompt shown as a dialog fragment once showIfDue has been called often enough over enough
 * days. showIfDue keeps a call count, a start time and a finished flag in private
 * SharedPreferences. onCreateView wires three buttons. Send routes low ratings to a delayed email
 * offer and higher ones to the store listing. Cancel ends future prompts, and Not now restarts
 * both counts.
 */
package app.feedback;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import info.syviren.anime.R;

public class RatingFragment extends DialogFragment {
    /**
     * Preference file and keys for the finished flag, the time of the first counted call in ms,
     * and the call count.
     */
    private final String prefsName = "rating_preferences";
    private final String keyHasBeenShown = "keyHasBeenShown";
    private final String keyTimeFirst = "keyTimeFirst";
    private final String keyNumberExecutions = "keyNumberExecutions";

    /**
     * Ratings below this threshold take the email path; onSaveInstanceState keeps it when the
     * system recreates the dialog.
     */
    private int minStars;

    Context context;

    /**
     * Starts with one star and adds stars-1 more, so 3 gives three stars, and any value below 2,
     * zero included, gives one.
     */
    private String buildStarString(int stars) {
        StringBuilder s = new StringBuilder("★");
        for(int n = 1; n < stars; ++n)
            s.append("★");
        return s.toString();
    }

    private void onSendClicked(LinearLayout llSendingStars, RatingBar ratingBar, View view) {
        llSendingStars.setVisibility(View.VISIBLE);
        // getRating is a float, so with minStars 4 a rating of 3.5 goes to email and exactly 4
        // goes to the store.
        if(ratingBar.getRating() < this.minStars) {
            // Send feedback

            llSendingStars.postDelayed(new RatingPromptRunnable(this, ratingBar), 3000);
        } else {
            String appPackageName = this.context.getString(R.string.packageFree);
            try {
                // The market URI needs a store app; when none handles it, the https listing opens
                // in a browser instead.
                this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            // Only the store path dismisses here; on the email path the delayed runnable closes
            // the dialog.
            this.dismiss();
        }
    }

    /**
     * Opens a chooser for a plain-text message to the address in R.string.email, with the app name
     * and the star string as subject, such as two stars for a rating of 2.
     */
    final void sendFeedbackEmail(int stars, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {context.getString(R.string.email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + ": " + this.buildStarString(stars));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.sendMail)));
    }

    public void showIfDue(Context context, FragmentManager fragmentManager, int minDays, int minExecutions, int minStars) {
        this.minStars = minStars;
        // The button handlers and sendFeedbackEmail use this field. onCreateView sets it again,
        // as a dialog that the system recreates never passes through here.
        this.context = context;

        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The first call only records a count of 1 and the start time, so the dialog never appears
        // on that call.
        if(!prefs.contains(keyHasBeenShown)) {
            editor.putBoolean(keyHasBeenShown, false);
            editor.putInt(keyNumberExecutions, 1);
            editor.putLong(keyTimeFirst, System.currentTimeMillis());
        } else if(!prefs.getBoolean(keyHasBeenShown, false)) {
            // With minExecutions 5, the fifth call counts 5 and can show the dialog if enough days
            // have passed.
            int numberExecutions = prefs.getInt(keyNumberExecutions, 0) + 1;
            editor.putInt(keyNumberExecutions, numberExecutions);
            long timeFirst = prefs.getLong(keyTimeFirst, 0L);
            // Whole days come from integer division: 36 hours gives 1, so minDays 2 needs at least
            // 48 hours.
            int daysExecution = (int)((System.currentTimeMillis() - timeFirst) / (1000 * 60 * 60 * 24));
            if(numberExecutions >= minExecutions && daysExecution >= minDays) {
                // Once this flag is set, later calls skip both branches and write nothing.
                editor.putBoolean(keyHasBeenShown, true);
                this.show(fragmentManager, "rating_stars_dialog");
            }
        }

        editor.apply();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("minStars", this.minStars);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_stars_rating, container, false);
        this.context = getActivity();
        if (savedInstanceState != null) this.minStars = savedInstanceState.getInt("minStars");
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.rating_stars);
        getDialog().setTitle(R.string.yourFeedbackIsImportant);
        getDialog().setCanceledOnTouchOutside(false);
        Button btSend = v.findViewById(R.id.btEnviar);
        Button btCancel = v.findViewById(R.id.btCancelar);
        Button btNotNow = v.findViewById(R.id.btAhoraNo);
        LinearLayout llSendingStars = v.findViewById(R.id.llSendingStars);
        RatingBar ratingBar = v.findViewById(R.id.ratingBar);
        btSend.setOnClickListener(view -> this.onSendClicked(llSendingStars, ratingBar, view));
        btCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The flag set here means showIfDue never shows the prompt again.
                editor.putBoolean(keyHasBeenShown, true);
                editor.apply();
                dismiss();
            }
        });
        btNotNow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(keyHasBeenShown, false);
                // Restarts the count and the day clock from now, so both thresholds must be met
                // again.
                editor.putInt(keyNumberExecutions, 1);
                editor.putLong(keyTimeFirst, System.currentTimeMillis());
                editor.apply();
                dismiss();
            }
        });
        return v;
    }
}
