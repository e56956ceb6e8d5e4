/*
 * Remove-ads dialog whose close, remove and share buttons each get a DialogButtonListener with
 * action 0, 1 or 2, so all click logic lives in that listener. At onCreate the description text is
 * filled in with a day count obtained for the key "wa_ss_remove_ads_fb_days".
 */
package app.misc;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

public final class RemoveAdsDialog extends Dialog {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Kept so the listeners can check for a MainActivity owner, and used here to format the
     * description string.
     */
    public final Activity ownerActivity;

    public RemoveAdsDialog(Activity activity) {
        super(activity);

        g9.m_2.g(activity, "ctx");
        ownerActivity = activity;
    }

    /** Builds the dialog for activity and shows it. */
    public static void show(Activity activity) {
        new RemoveAdsDialog(activity).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.dlg_remove_ads);
        View closeButton = findViewById(R.id.iv_close_remove_ads);
        closeButton.setOnClickListener(new DialogButtonListener(this, DEFAULT_INDEX));
        View removeButton = findViewById(R.id.btn_remove);
        removeButton.setOnClickListener(new DialogButtonListener(this, 1));
        Integer days = g9.m_2.l("wa_ss_remove_ads_fb_days");
        TextView textView = (TextView) findViewById(R.id.tv_desc_share_remove);
        // String.valueOf turns a null count into the text "null" rather than throwing.
        String string = ownerActivity.getString(R.string.refer_app_on_facebook_to_get_ads, String.valueOf(days));
        textView.setText(string);
        View shareButton = findViewById(R.id.btn_share_fb);
        shareButton.setOnClickListener(new DialogButtonListener(this, 2));
    }
}
