/*
 * Only sets the help layout and turns on the up arrow. What a press on the arrow does is inherited
 * from BackNavigationActivity.
 */
package info.syviren.anime;

import android.os.Bundle;

/**
 * Shows the help text; the action bar's up arrow goes back.
 */
public class HelpActivity extends BackNavigationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
