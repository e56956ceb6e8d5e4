/*
 * The country list is read from the fragment arguments each time the dialog is built; target is a
 * plain field that the caller sets before showing it.
 */
package countrypicker;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.Serializable;
import java.util.ArrayList;

import app.countries.CountryEntry;
import app.misc.ViewWrapper;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

/**
 * Lists the countries given in the "items" argument; picking one writes its dial code into the
 * TextView held by target (a ViewWrapper) and closes the picker.
 */
public final class CountryPickerDialog extends DialogFragment {
    public Serializable target;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Serializable items = arguments != null ? arguments.getSerializable("items") : null;
        // Missing arguments, a missing key or a value of another type all give an empty list and a
        // dialog with no rows.
        final ArrayList<CountryEntry> countries = items instanceof ArrayList ? (ArrayList<CountryEntry>) items : new ArrayList<>();
        String[] labels = new String[countries.size()];
        for (int i = 0; i < labels.length; i++) {
            CountryEntry country = countries.get(i);
            // The name Chile with dial code 56 gives "Chile (+56)"; row i always matches
            // countries.get(i), which the click handler relies on.
            labels[i] = country.name + " (+" + country.dialCode + ")";
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.choose_country)
                .setItems(labels, (dialog, which) -> {
                    // If target is not a ViewWrapper around a TextView, the click only closes the
                    // dialog.
                    if (target instanceof ViewWrapper && ((ViewWrapper) target).view instanceof TextView) {
                        ((TextView) ((ViewWrapper) target).view).setText(countries.get(which).dialCode);
                    }
                    dismiss();
                })
                .create();
    }
}
