/*
 * Abstract two-button dialog that shows itself from its constructor, with a message, an icon, a
 * dimmed full-width window and no title. Subclasses supply onYes and onNo, and each button runs
 * its hook and then dismisses the dialog.
 */
package app.feedback;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import info.syviren.anime.R;

public abstract class YesNoDialog extends Dialog {
    /**
     * The hook runs before dismiss, so subclasses never have to close the dialog themselves.
     */
    private void handleYesClick(View view) {
        this.onYes();
        this.dismiss();
    }
    
    private void handleNoClick(View view) {
        this.onNo();
        this.dismiss();
    }
    
    public abstract void onNo();

    public abstract void onYes();

    public YesNoDialog(Context context, int message, int imageResource) {
        super(context);
        // It has to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // Copying the current attributes keeps every field that is not overwritten below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        // The dialog is full width, and its height fits the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.5f;
        
        // Constructing the dialog already displays it; the attributes, layout and views are then
        // applied to the visible window.
        this.show();
        this.getWindow().setAttributes(params);
        // FLAG_DIM_BEHIND makes the 0.5 dimAmount take effect.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.setContentView(R.layout.dialog_yes_no);
        // The back key and outside touches do not close the dialog; only the two buttons do.
        this.setCancelable(false);
        
        findViewById(R.id.ivIcon).setBackgroundResource(imageResource);
        ((TextView)findViewById(R.id.tvMensaje)).setText(message);

        Button btYes = this.findViewById(R.id.btYes);
        Button btNo = this.findViewById(R.id.btNo);

        btYes.setOnClickListener(view -> this.handleYesClick(view));
        btNo.setOnClickListener(view -> this.handleNoClick(view));
    }
}
