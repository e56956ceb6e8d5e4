/*
 * Runs as the callback for a detected country code: l reads the dialog's country list at call time
 * and updates the code view at most once.
 */
package app.di;

import android.widget.TextView;

import java.util.List;

import app.countries.CountryEntry;
import app.misc.DirectChatDialog;
import f9.k_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

/**
 * Receives the detected ISO country code (kind 9, the direct chat dialog), which may be null, finds
 * it in the dialog's country list and shows that country's dial code in tv_country_code.
 */
public final class ObserverCallback implements q9.l_2 {
    public final int kind;
    public final DirectChatDialog dialog;

    public ObserverCallback(DirectChatDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object l(Object value) {
        String isoCode = (String) value;
        // Reads the LiveData's current value, which is null until a list has been set.
        List countries = (List) this.dialog.countries.getValue();
        // If either input is missing, the view is left as it was.
        if (isoCode == null || countries == null) {
            return k_2.a;
        }
        for (Object item : countries) {
            CountryEntry country = (CountryEntry) item;
            // The comparison ignores case, so "de" matches a stored "DE"; the loop stops at the
            // first match, so a code listed twice uses its first entry.
            if (isoCode.equalsIgnoreCase(country.code)) {
                TextView countryCodeView = (TextView) this.dialog.findViewById(R.id.tv_country_code);
                // The view may be absent from the dialog's layout, and then nothing is shown.
                if (countryCodeView != null) {
                    countryCodeView.setText(country.dialCode);
                }
                break;
            }
        }
        return k_2.a;
    }
}
