/*
 * Shows the sticker packs passed in the launching intent, along with a list of promotional banners
 * that open store pages and a native banner ad. onCreate builds the two RecyclerViews and starts
 * the native ad load. Each onResume starts a fresh LoadStickerPacksTask, which fills in every
 * pack's sticker files off the main thread and then hands the list to the adapter; onPause cancels
 * that task. onRestart shows the static interstitialAd if it has been set, and onResume shows a
 * rating prompt once the static resume counter reaches 4. The options menu shares text to one
 * messaging app, opens a help screen, or opens a privacy policy page.
 */
package info.syviren.anime;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import banner.BannerAdapter;
import banner.BannerItem;

import com.facebook.ads.AudienceNetworkAds;

import consent.ConsentPreferences;

import g4.m_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nativeads.NativeBannerLoader;

import app.feedback.RatingFragment;

import startup.AppStartup;

public class StickerPackListActivity extends BackNavigationActivity implements BannerAdapter.BannerListener {

    /**
     * Read from the intent extra; onResume calls toArray on it, so the intent must carry this
     * list.
     */
    private ArrayList<StickerPack> stickerPacks;
    private StickerPackAdapter adapter;
    private LoadStickerPacksTask loadTask;
    private LinearLayoutManager layoutManager;
    private RecyclerView stickerPackRecycler;
    /**
     * Created once per activity and passed to the adapter in setupStickerPackList.
     */
    private final StickerPackAdapter.Listener adapterListener = new StickerPackListenerImpl(this);
    private BannerAdapter rvAdapter;
    private LinearLayout adView;

    /**
     * Static, so its value is shared by every instance of this activity within the process.
     */
    public static int resume = 0;
    public static InterstitialMediation interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppStartup.init(this);

        // Native Ads
        AudienceNetworkAds.initialize(this);



        // Controls
        setContentView(R.layout.activity_sticker_pack_list);
        stickerPackRecycler = findViewById(R.id.sticker_pack_list);
        stickerPackRecycler.setNestedScrollingEnabled(false);
        // The same list object is given to the adapter. The background task later fills in sticker
        // files on these same StickerPack objects through a copied array.
        stickerPacks = getIntent().getParcelableArrayListExtra("sticker_pack_list");
        setupStickerPackList(stickerPacks);

        // Configuración RecyclerView con los Banners de la App
        ArrayList<BannerItem> list = buildBannerList();
        RecyclerView rv = findViewById(R.id.rvBanners);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rvAdapter = new BannerAdapter(this, list);
        rvAdapter.setListener(this);
        rv.setAdapter(rvAdapter);

        // Native Ads
        loadNativeAd();
    }



    @Override
    public void onBannerClick(View view, int position) {
        BannerItem banner = rvAdapter.getItem(position);
        // The banner's package name is appended to a store details URL and opened with
        // ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + banner.getPackageName()));
        startActivity(intent);
    }



    /**
     * Construye la lista de Banners de la App
     */
    private ArrayList<BannerItem> buildBannerList() {
        // Capacity is 5 but only four banners are added.
        ArrayList<BannerItem> list = new ArrayList<>(5);
        // 1. Cars
        BannerItem b1 = new BannerItem(R.drawable.banner_car, R.drawable.banner_gp, getString(R.string.getMoreStickers), "info.samplestudio.wastickerapps.cars");
        // 2. Love
        BannerItem b2 = new BannerItem(R.drawable.banner_love, R.drawable.banner_gp, getString(R.string.getMoreStickers), "info.samplestudio.love");
        // 3. Cats
        BannerItem b3 = new BannerItem(R.drawable.banner_cat, R.drawable.banner_gp, getString(R.string.getMoreStickers), "info.samplestudio.cats");
        // 4. Dinosaur
        BannerItem b4 = new BannerItem(R.drawable.banner_dinosaur, R.drawable.banner_gp, getString(R.string.getMoreStickers), "info.samplestudio.wastickerapps");
        // Display order is love, cats, dinosaur and then cars, which differs from the order the
        // items are created in.
        list.add(b2);
        list.add(b3);
        list.add(b4);
        list.add(b1);
        return list;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loadTask != null) {
            if (!loadTask.isCancelled()) {
                // With cancel(true), onPostExecute is not called for this task, so a paused
                // activity's adapter is not updated by a load that finishes late.
                loadTask.cancel(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new task is created on every resume because an AsyncTask instance can be executed only
        // once.
        loadTask = new LoadStickerPacksTask(this);
        loadTask.execute(stickerPacks.toArray(new StickerPack[stickerPacks.size()]));
        // Nothing shown here changes resume, so the prompt depends on other code raising it to at
        // least 4.
        if (resume >= 4) {
            RatingFragment ratingFragment = new RatingFragment();
            ratingFragment.showIfDue(this, getFragmentManager(), 0, 0, 5);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Any exception from showing the ad is swallowed so that returning to this screen still
        // completes.
        try {
            // Automatically ads will be shown
            if (interstitialAd != null)
            interstitialAd.showAd(this);
        } catch (Exception e) { }
    }


    private void loadNativeAd() {
        adView = findViewById(R.id.llAdContainer);

        // The loader is given the ad unit id from resources, the banner container, a label, and
        // the stored consent choice.
        NativeBannerLoader nativeAdLoader = new NativeBannerLoader(getString(R.string.native_banner_admob_id),
                findViewById(R.id.banner_container),
                "Native banner",
                ConsentPreferences.isPersonalizedAds(StickerPackListActivity.this));

        nativeAdLoader.setListener(new NativeBannerLoader.Listener() {
            @Override
            public void onAdLoaded() {
                // On success, only the container's first child view is removed.
                adView.removeViewAt(0);
            }

            @Override
            public void onAdFailedToLoad(m_2 adError) {
                adView.removeAllViews();
                adView.setVisibility(View.GONE);
                // On failure, the container is emptied and hidden, and the field is cleared.
                adView = null;
            }
        });

        nativeAdLoader.load(StickerPackListActivity.this);
    }



    /**
     * Runs on every global layout pass. It divides the first visible row's preview width by the
     * preview size and keeps the result between 1 and 5. For example, with a 180 px preview size,
     * a width of 1000 gives 5, 1200 gives 6 which is capped to 5, and 100 gives 0 which is raised
     * to 1. If no view holder is visible, as with an empty list, the span count is left unchanged.
     */
    private void updateGridColumns() {
        int previewSize = getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        StickerPackViewHolder viewHolder = (StickerPackViewHolder) stickerPackRecycler.findViewHolderForAdapterPosition(firstVisibleItemPosition);
        if (viewHolder != null) {
            int width = viewHolder.previewImage.getMeasuredWidth();
            int numColumns = Math.max(width / previewSize, 1);
            int numColumnsAdjusted = Math.min(5, numColumns);
            adapter.setSpanCount(numColumnsAdjusted);
        }
    }

    private void setupStickerPackList(List<StickerPack> stickerPacks) {
        adapter = new StickerPackAdapter(stickerPacks, adapterListener);
        stickerPackRecycler.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        stickerPackRecycler.setLayoutManager(layoutManager);
        // The listener is never removed, so the column count is recalculated after each layout.
        stickerPackRecycler.getViewTreeObserver().addOnGlobalLayoutListener(this::updateGridColumns);
    }

    /**
     * Static, and it holds the activity only through a WeakReference, so a running task does not
     * keep a destroyed activity in memory.
     */
    static class LoadStickerPacksTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
        private final WeakReference<StickerPackListActivity> stickerPackListActivityWeakReference;

        LoadStickerPacksTask(StickerPackListActivity stickerPackListActivity) {
            this.stickerPackListActivityWeakReference = new WeakReference<>(stickerPackListActivity);
        }

        @Override
        protected final List<StickerPack> doInBackground(StickerPack... stickerPackArray) {
            StickerPackListActivity stickerPackListActivity = stickerPackListActivityWeakReference.get();
            // If the activity has already been collected, the packs are returned without their
            // sticker files being loaded.
            if (stickerPackListActivity == null) {
                return Arrays.asList(stickerPackArray);
            }
            for (StickerPack stickerPack : stickerPackArray) {
                // Runs on the background thread, using the activity as context and fetching each
                // pack's stickers by its identifier.
                stickerPack.setStickerFiles(StickerPackLoader.fetchStickers(stickerPackListActivity, stickerPack.identifier));
            }
            return Arrays.asList(stickerPackArray);
        }

        @Override
        protected void onPostExecute(List<StickerPack> stickerPacks) {
            final StickerPackListActivity stickerPackListActivity = stickerPackListActivityWeakReference.get();
            if (stickerPackListActivity != null) {
                // onPostExecute runs on the main thread, so the adapter can be updated here
                // directly.
                stickerPackListActivity.adapter.setStickerPacks(stickerPacks);
                stickerPackListActivity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        if (item.getItemId() == R.id.iShare) {
            shareToWhatsApp();
            return true;
        } else if (item.getItemId() == R.id.iHelp) {
            i = new Intent(this, HelpActivity.class);
            startActivity(i);
            return true;
        } else if (item.getItemId() == R.id.iPrivacyPolicy) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/samplestudio"));
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void shareToWhatsApp() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // Setting the package limits the share to that one app. If the app is not installed,
        // startActivity throws ActivityNotFoundException, which is caught below and shown to the
        // user as a toast.
        i.setPackage("com.whatsapp");
        i.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareText));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Toast.makeText(this, R.string.whatsappNotInstalled, Toast.LENGTH_LONG).show();
        }
    }
}
