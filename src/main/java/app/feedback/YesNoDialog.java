package app.feedback;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import info.syviren.anime.R;

/**
 * Subclasses supply onYes and onNo. Each runs before the dialog is dismissed. The dialog cannot be
 * cancelled, so a button press is the only way to close it.
 */
public abstract class YesNoDialog extends Dialog {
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
        // 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView.
        this.requestWindowFeature(1);
        
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the dialog is full width, and its height fits
        // the content.
        params.width = -1;
        params.height = -2;
        params.dimAmount = 0.5f;
        
        // The constructor shows the dialog itself. The copied layout params are applied right
        // after it is shown.
        this.show();
        this.getWindow().setAttributes(params);
        // 2 is FLAG_DIM_BEHIND, which makes the 0.5 dimAmount take effect.
        this.getWindow().addFlags(2);
        this.setContentView(R.layout.dialog_yes_no);
        this.setCancelable(false);
        
        ((ImageView)findViewById(R.id.ivIcon)).setBackgroundResource(imageResource);
        ((TextView)findViewById(R.id.tvMensaje)).setText(message);

        Button btYes = (Button)this.findViewById(R.id.btYes);
        Button btNo = (Button)this.findViewById(R.id.btNo);

        btYes.setOnClickListener(view -> this.handleYesClick(view));
        btNo.setOnClickListener(view -> this.handleNoClick(view));
    }
}
