/*
 * Handles the buttons of RemoveAdsDialog, choosing by the action code given at construction. Code
 * 0 closes the dialog, and 1 starts the "remove_ads" purchase through the owner MainActivity's
 * view model. Any other code shares the app's install link toward Facebook. The purchase and share
 * paths act only when the owner activity is a MainActivity. The purchase path leaves the dialog
 * open, while the close path and a share path with a MainActivity owner dismiss it.
 */
package app.misc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import itg.globe.billingmanager.billing.BillingDataSource;

import java.util.Iterator;
import java.util.List;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;

import u7.r0_2;

import app.livestatus.DirectoryViewModel;
import purchases.PurchaseRepository;

public final class DialogButtonListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; RemoveAdsDialog passes 0, 1 and 2, and every value other than
     * 0 and 1 takes the share branch.
     */
    public final int action;
    /**
     * Source of the owner activity, and the dialog that the close and share paths dismiss.
     */
    public final RemoveAdsDialog dialog;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = null;
        switch (action) {
            case 0:
                g9.m_2.g(dialog, "this$0");
                dialog.dismiss();
                return;
            case 1:
                g9.m_2.g(dialog, "this$0");
                Activity activity = dialog.ownerActivity;
                MainActivity mainActivity2 = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity2 != null) {
                    DirectoryViewModel mainActivityDirectoryViewModel = mainActivity2.getViewModel();
                    String str = "remove_ads";
                    PurchaseRepository remoteConfigPreference = mainActivityDirectoryViewModel.preferences;
                    // With no preferences on the view model the purchase flow is skipped without
                    // any message to the user.
                    if (remoteConfigPreference != null) {
                        BillingDataSource itgBillingSrc = remoteConfigPreference.getPremiumFlow();
                        // The billing source runs the purchase flow of the "remove_ads" product.
                        itgBillingSrc.launchBillingFlow(mainActivity2, str);
                    }
                }
                // Runs with "purchase_btn" whether or not a purchase flow was launched, and with
                // the raw owner activity even when it is not a MainActivity.
                com.bumptech.glide.c_2.t(activity, "purchase_btn");
                return;
            default:
                g9.m_2.g(dialog, "this$0");
                Activity activity3 = dialog.ownerActivity;
                if (activity3 instanceof MainActivity) {
                    mainActivity = (MainActivity) activity3;
                }
                if (mainActivity != null) {
                    Activity activity4 = mainActivity;
                    // The link is the app_install_link resource formatted with this app's package
                    // name; the same text goes out as EXTRA_TEXT and, parsed as a Uri, as
                    // EXTRA_STREAM.
                    String string = activity4.getString(R.string.app_install_link, new Object[]{activity4.getPackageName()});
                    g9.m_2.f(string, "getString(R.string.app_install_link, packageName)");
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.TEXT", string);
                    shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse(string));
                    // Flag 0 applies no match filtering, so the list holds every activity that
                    // accepts a plain-text ACTION_SEND.
                    List<ResolveInfo> targetedShareIntents = activity4.getPackageManager().queryIntentActivities(shareIntent, 0);
                    g9.m_2.f(targetedShareIntents, "pm.queryIntentActivities(shareIntent, 0)");
                    boolean facebookAppFound = false;
                    Iterator<ResolveInfo> it = targetedShareIntents.iterator();
                    while (it.hasNext()) {
                        ResolveInfo app = it.next();
                        String packageName = app.activityInfo.packageName;
                        g9.m_2.f(packageName, "app.activityInfo.packageName");
                        // The first target whose package passes this check against
                        // "com.facebook.katana" becomes the explicit component, and the loop
                        // breaks there, so later matches are ignored.
                        if (y9.g_2.q(packageName, "com.facebook.katana", false)) {
                            ComponentName name = new ComponentName(app.activityInfo.applicationInfo.packageName, app.activityInfo.name);
                            shareIntent.addCategory("android.intent.category.LAUNCHER");
                            shareIntent.setComponent(name);
                            facebookAppFound = true;
                            break;
                        }
                    }
                    // Fall back to the web sharer when the Facebook app is not installed
                    if (!facebookAppFound) {
                        shareIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + string));
                    }
                    Object outcome;
                    try {
                        // startActivityForResult throws ActivityNotFoundException when nothing can
                        // handle the intent; the catch keeps any throw from escaping the click.
                        activity4.startActivityForResult(shareIntent, 4350);
                        outcome = f9.k_2.a;
                    } catch (Throwable th) {
                        outcome = r0_2.l(th);
                    }
                    if (f9.f_2.a(outcome) != null) {
                        String string2 = activity4.getString(R.string.no_app_found);
                        g9.m_2.f(string2, "getString(R.string.no_app_found)");
                        Toast.makeText(activity4, string2, 0).show();
                    }
                    // Runs after the toast check, so the event call and the dismiss happen
                    // whatever the start outcome was.
                    com.bumptech.glide.c_2.t(activity3, "share_on_fb");
                    dialog.dismiss();
                    return;
                }
                // With no MainActivity owner the share button does nothing and the dialog stays
                // open.
                return;
        }
    }

    public DialogButtonListener(RemoveAdsDialog removeAdsDialog, int i) {
        this.action = i;
        this.dialog = removeAdsDialog;
    }
}
