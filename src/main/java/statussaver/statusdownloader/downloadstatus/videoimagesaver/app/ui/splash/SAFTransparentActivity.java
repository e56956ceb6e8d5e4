/*
 * Builds the whole screen in code: one centered white hint TextView, 18sp with 48-pixel padding,
 * that ends the activity when tapped. No layout file and no result are involved.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.splash;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import d.p_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

/**
 * Started over the folder picker: a see-through screen with a hint on which folder to allow. A tap
 * closes it and leaves the picker in front.
 */
public final class SAFTransparentActivity extends p_2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setText(R.string.saf_hint);
        hint.setTextColor(0xFFFFFFFF);
        hint.setTextSize(18f);
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(48, 48, 48, 48);
        // finish sets no result, so whatever screen lies below comes back as it was.
        hint.setOnClickListener(v -> finish());
        setContentView(hint);
    }
}
