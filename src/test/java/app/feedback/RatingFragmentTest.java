/*
 * Drives RatingFragment.showIfDue on a bare Robolectric activity and checks what it stores in
 * "rating_preferences": keyNumberExecutions, keyTimeFirst, and keyHasBeenShown, which stops the
 * prompt for good. Each prompt call stands for one app launch, and the main looper is idled after
 * it so the fragment transaction and posted delays run. Ratings and clicks go through the real
 * views. The tests cover when the dialog appears, its three buttons, survival across recreation,
 * the store link for high ratings and the delayed feedback-email offer for low ones.
 */
package app.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import info.syviren.anime.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingFragmentTest {
    private static final String STORE = "details?id=info.syviren.anime";
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = controller.get();
    /**
     * Same file the fragment writes, so the tests read and seed its keys directly.
     */
    private final SharedPreferences prefs = activity.getSharedPreferences("rating_preferences", 0);

    /** One launch's call; the dialog when it shows. */
    private RatingFragment prompt(int minDays, int minExecutions) {
        RatingFragment fragment = new RatingFragment();
        // The last argument, 3, works as the star threshold. Ratings of 3 and 5 open the store,
        // while 1, 2 and 2.5 take the feedback path.
        fragment.showIfDue(activity, activity.getFragmentManager(), minDays, minExecutions, 3);
        shadowOf(Looper.getMainLooper()).idle();
        // Null means this call chose not to show. An added fragment is the dialog on screen.
        return fragment.isAdded() ? fragment : null;
    }

    private RatingFragment due() {
        // Even with both thresholds at 0, the first call from a clean state returns null and the
        // second shows, so one launch is counted before the dialog can appear.
        assertNull(prompt(0, 0));
        return prompt(0, 0);
    }

    private void click(RatingFragment fragment, int button) {
        fragment.getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send(RatingFragment fragment, float rating) {
        ((RatingBar) fragment.getView().findViewById(R.id.ratingBar)).setRating(rating);
        click(fragment, R.id.btEnviar);
    }

    @Test
    public void showsOnceWhenDueAndNeverAgain() {
        RatingFragment shown = due();
        assertTrue(prefs.getBoolean("keyHasBeenShown", false));
        shown.dismiss();
        // Dismissing leaves keyHasBeenShown set, so even thresholds that are met show nothing.
        assertNull(prompt(0, 0));
    }

    @Test
    public void waitsForMinExecutionsAndMinDays() {
        // With minExecutions 3, the third call is the first to show, so the count includes the
        // current launch.
        assertNull(prompt(0, 3));
        assertNull(prompt(0, 3));
        assertTrue(prompt(0, 3) != null);

        // commit writes synchronously, so the cleared counters are in place before the next prompt
        // and the day rule is tested on its own.
        prefs.edit().clear().commit();
        assertNull(prompt(2, 0));
        assertNull(prompt(2, 0));
        // Moving keyTimeFirst two days back meets minDays 2 without waiting.
        prefs.edit().putLong("keyTimeFirst", System.currentTimeMillis() - Duration.ofDays(2).toMillis()).commit();
        assertTrue(prompt(2, 0) != null);
    }

    @Test
    public void cancelStopsItForGoodAndNotNowRestartsTheCount() {
        // Not now resets the count to 1 and leaves keyHasBeenShown false. With that count, the
        // next prompt(0, 0) shows at once.
        click(due(), R.id.btAhoraNo);
        assertEquals(1, prefs.getInt("keyNumberExecutions", 0));
        assertFalse(prefs.getBoolean("keyHasBeenShown", true));

        click(prompt(0, 0), R.id.btCancelar);
        // Cancel sets keyHasBeenShown, ending the prompt for good.
        assertTrue(prefs.getBoolean("keyHasBeenShown", false));
        assertNull(prompt(0, 0));
    }

    @Test
    public void recreatedDialogKeepsMinStarsAndItsButtonsWork() {
        due();
        // Recreation rebuilds the fragment from saved state, and it is found by its tag. A rating
        // of 2 starting nothing proves the threshold of 3 survived.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RatingFragment fragment = (RatingFragment) controller.get().getFragmentManager().findFragmentByTag("rating_stars_dialog");
        send(fragment, 2);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        click(fragment, R.id.btCancelar);
        assertFalse(fragment.isAdded());
    }

    @Test
    public void closingTheDialogDuringTheWaitDropsTheEmailOffer() {
        RatingFragment fragment = due();
        send(fragment, 1);
        click(fragment, R.id.btAhoraNo);
        // A rating of 1 starts the three-second wait. Closing with Not now inside it must keep the
        // YesNoDialog from appearing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog() instanceof YesNoDialog);
    }

    @Test
    public void highRatingOpensTheStoreOrItsWebPage() {
        // With activity checks off, the first send records the market: link. The second run turns
        // checks on and registers a browser only for the https page, so only that page can be
        // opened.
        send(due(), 3);
        assertEquals("market://" + STORE, shadowOf(activity).getNextStartedActivity().getDataString());

        // Cleared so due() can show the dialog again.
        prefs.edit().clear().commit();
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        String web = "https://play.google.com/store/apps/" + STORE;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        send(due(), 5);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void lowRatingOffersAFeedbackEmailAfterThreeSeconds() {
        RatingFragment fragment = due();
        send(fragment, 2.5f);
        // The sending panel is visible during the wait. Three seconds later the fragment is gone
        // and the yes/no dialog has taken its place.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.llSendingStars).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(fragment.isAdded());
        ShadowDialog.getLatestDialog().findViewById(R.id.btYes).performClick();

        // Yes opens a chooser wrapping an email intent. The subject carries one star per whole
        // point, so 2.5 gives two stars.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"feedback@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Anime Stickers: ★★", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void noSendsNothing() {
        send(due(), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowDialog.getLatestDialog().findViewById(R.id.btNo).performClick();
        // No starts nothing and closes the dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
