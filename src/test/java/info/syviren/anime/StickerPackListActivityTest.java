/*
 * Robolectric tests that launch StickerPackListActivity through AppTestSupport.launch and check
 * what the screen shows and which intents it starts. Where the pack list matters, they first wait
 * with AppTestSupport.idleUntilLoaded, then read rows straight from the sticker_pack_list
 * RecyclerView. Started intents are taken one at a time from the activity's shadow queue. The
 * static counter StickerPackListActivity.resume is shared by all tests: the add-button test reads
 * it, the rating test sets it, and resetCounter returns it to 0 after each test. whatsAppMissing
 * makes later starts with no matching activity fail, which is how the tests reach the
 * not-installed toast.
 */
package info.syviren.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import banner.BannerAdapter;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerPackListActivityTest {

    @After
    public void resetCounter() {
        // resume is static, so without this reset a count left by one test, such as the 4 set in
        // the rating test, would carry into the next test.
        StickerPackListActivity.resume = 0;
    }

    private static ViewGroup row(Activity activity, int position) {
        // getChildAt indexes only the child views currently laid out, so a position here means a
        // row that is on screen, not an adapter position.
        return (ViewGroup) ((RecyclerView) activity.findViewById(R.id.sticker_pack_list)).getChildAt(position);
    }

    private static Intent next(Activity activity) {
        // Each call takes the next recorded intent off the shadow's queue, or null if none is
        // left, so a second call never sees the same intent again.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void whatsAppMissing() {
        // With checking on, Robolectric throws ActivityNotFoundException from startActivity when
        // no activity resolves the intent, which makes WhatsApp look absent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void launcherStartsTheListThatShowsTheShippedPacksWithPreviews() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        ArrayList<StickerPack> packs = activity.getIntent().getParcelableArrayListExtra("sticker_pack_list");
        assertEquals("anime_faces", packs.get(0).identifier);
        AppTestSupport.idleUntilLoaded(activity);
        assertEquals("Anime Faces", ((TextView) row(activity, 0).findViewById(R.id.pack_name)).getText().toString());
        assertEquals("Chibi Friends", ((TextView) row(activity, 1).findViewById(R.id.pack_name)).getText().toString());
        // The preview strip holds one image per grid column, and the default screen width gives 3
        // columns.
        assertEquals(3, ((ViewGroup) row(activity, 1).findViewById(R.id.preview_strip)).getChildCount());
    }

    @Test
    public void gridColumnsStayBetweenOneAndFive() throws Exception {
        // w640dp is wide enough that the column count is held at its upper bound of 5; a qualifier
        // applies to activities launched after it is set.
        RuntimeEnvironment.setQualifiers("w640dp");
        Activity wide = AppTestSupport.launch().get();
        AppTestSupport.idleUntilLoaded(wide);
        assertEquals(5, ((ViewGroup) row(wide, 0).findViewById(R.id.preview_strip)).getChildCount());

        // At w40dp the column count is held at its lower bound of 1.
        RuntimeEnvironment.setQualifiers("w40dp");
        Activity narrow = AppTestSupport.launch().get();
        AppTestSupport.idleUntilLoaded(narrow);
        assertEquals(1, ((ViewGroup) row(narrow, 0).findViewById(R.id.preview_strip)).getChildCount());
    }

    @Test
    public void bannersComeInOrderAndOpenTheirStorePage() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        RecyclerView banners = activity.findViewById(R.id.rvBanners);
        BannerAdapter adapter = (BannerAdapter) banners.getAdapter();
        int[] images = {R.drawable.banner_love, R.drawable.banner_cat, R.drawable.banner_dinosaur, R.drawable.banner_car};
        // Adapter positions 0 to 3 must hold these four drawables in this order.
        for (int i = 0; i < images.length; i++) assertEquals(images[i], adapter.getItem(i).getImage());
        // The child at index 1 is the banner_cat item, so its click must start an intent whose
        // data is that app's Play Store page.
        banners.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=info.samplestudio.cats", next(activity).getDataString());
    }

    @Test
    public void addButtonSendsThePackAndCountsIt() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        AppTestSupport.idleUntilLoaded(activity);
        row(activity, 1).findViewById(R.id.add_button).performClick();
        Intent sent = next(activity);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.getAction());
        assertEquals("chibi_friends", sent.getStringExtra("sticker_pack_id"));
        assertEquals("Chibi Friends", sent.getStringExtra("sticker_pack_name"));
        // The counter starts at 0 after the reset, so 1 means exactly one send was counted.
        assertEquals(1, StickerPackListActivity.resume);

        whatsAppMissing();
        row(activity, 0).findViewById(R.id.add_button).performClick();
        assertEquals(activity.getString(R.string.whatsappNotInstalled), ShadowToast.getTextOfLatestToast());
        // With WhatsApp missing, only the toast appears and the counter stays at 1, so a failed
        // send is not counted.
        assertEquals(1, StickerPackListActivity.resume);
    }

    @Test
    public void shareTargetsWhatsAppOrTellsItIsMissing() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        shadowOf(activity).clickMenuItem(R.id.iShare);
        Intent share = next(activity);
        // The share intent is pinned to the WhatsApp package, which is why it fails once activity
        // checking is on.
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(activity.getString(R.string.shareText), share.getStringExtra(Intent.EXTRA_TEXT));

        whatsAppMissing();
        shadowOf(activity).clickMenuItem(R.id.iShare);
        assertEquals(activity.getString(R.string.whatsappNotInstalled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpOpensAndItsUpArrowGoesBack() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        shadowOf(activity).clickMenuItem(R.id.iHelp);
        Intent help = next(activity);
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // Robolectric only records started intents, so HelpActivity is built from the recorded
        // intent and taken through setup before its up arrow is tested.
        HelpActivity helpActivity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        shadowOf(helpActivity).clickMenuItem(android.R.id.home);
        assertTrue(helpActivity.isFinishing());
    }

    @Test
    public void privacyPolicyOpensItsLink() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        shadowOf(activity).clickMenuItem(R.id.iPrivacyPolicy);
        assertEquals("https://sites.google.com/view/samplestudio", next(activity).getDataString());
    }

    @Test
    public void ratingPromptComesOnResumeOnceFourPacksWereSent() throws Exception {
        ActivityController<StickerPackListActivity> controller = AppTestSupport.launch();
        controller.pause().resume();
        AppTestSupport.idleUntilLoaded(controller.get());
        // The prompt is looked up by its tag in the framework FragmentManager; with the counter at
        // 0, no dialog has been added.
        assertNull(controller.get().getFragmentManager().findFragmentByTag("rating_stars_dialog"));

        // Setting the counter to 4 matches four sent packs without clicking add four times; the
        // dialog must then exist after the next resumes.
        StickerPackListActivity.resume = 4;
        controller.pause().resume();
        controller.pause().resume();
        AppTestSupport.idleUntilLoaded(controller.get());
        assertNotNull(controller.get().getFragmentManager().findFragmentByTag("rating_stars_dialog"));
    }
}
