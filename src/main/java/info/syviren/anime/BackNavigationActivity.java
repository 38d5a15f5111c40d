package info.syviren.anime;

/**
 * Base activity whose H() runs the back-press handling and reports the event as handled.
 */
public abstract class BackNavigationActivity extends androidx.appcompat.app.c_2 {

    @Override
    public boolean H() {
        onBackPressed();
        return true;
    }
}
