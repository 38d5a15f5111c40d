package info.syviren.anime;

/**
 * Base activity whose onSupportNavigateUp() runs the back-press handling and reports the event as handled.
 */
public abstract class BackNavigationActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
