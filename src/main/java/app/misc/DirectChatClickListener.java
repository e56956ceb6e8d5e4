/*
 * Handles the four controls of DirectChatDialog, choosing by the action number given at
 * construction. Action 0 closes the dialog, 1 opens a country picker, 2 opens a chat, and any
 * other value shares a chat link. Action 2 and the default both read the same three views and
 * build a link from the country code with spaces removed, the phone number and an optional note.
 * When no number was typed, both show a phone-number toast instead. Action 2 tries a
 * WhatsApp-targeted view intent first and falls back to any handler; the default hands the link to
 * r0_2.L.
 */
package app.misc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.regex.Pattern;

import applog.AdsLogHolder;
import countrypicker.CountryPickerDialog;
import logging.AdsLog;
import u7.r0_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

public final class DirectChatClickListener implements View.OnClickListener {
    /**
     * Matches the numbers DirectChatDialog.onCreate assigns: 0 close, 1 country code, 2 open chat,
     * 3 share link.
     */
    public final int action;
    public final DirectChatDialog dialog;

    public DirectChatClickListener(DirectChatDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        DirectChatDialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                try {
                    // The country list comes from the dialog's lazily built countries holder and
                    // goes to the picker as its "items" argument.
                    ArrayList items = (ArrayList) dialog.countries.getValue();
                    CountryPickerDialog picker = new CountryPickerDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("items", items);
                    picker.setArguments(bundle);
                    // The clicked view, wrapped so it can sit in a Serializable field type,
                    // becomes the picker's target.
                    picker.target = new ViewWrapper(view);
                    String tag = DirectChatDialog.class.getName();
                    picker.show(dialog.activity.getSupportFragmentManager(), tag);
                } catch (Throwable th) {
                    AdsLogHolder.log.getClass();
                    AdsLog.warn();
                }
                return;
            case 2: {
                Context context = view.getContext();
                if (context != null) {
                    TextView countryCodeView = (TextView) dialog.findViewById(R.id.tv_country_code);
                    CharSequence countryCodeText;
                    String countryCode;
                    if (countryCodeView != null && (countryCodeText = countryCodeView.getText()) != null) {
                        // Spaces are stripped so the code can be joined straight to the number: "+
                        // 91" becomes "+91".
                        countryCode = Pattern.compile(" ").matcher(countryCodeText).replaceAll("");
                    } else {
                        countryCode = null;
                    }
                    TextView noteView = (TextView) dialog.findViewById(R.id.et_note);
                    StringBuilder builder = new StringBuilder();
                    EditText phoneView = (EditText) dialog.findViewById(R.id.et_phone_number);
                    if (phoneView != null) {
                        CharSequence phone = phoneView.getText();
                        // With no typed number the builder stays empty, which turns into a null
                        // link and the toast below; a note on its own never produces a link.
                        if (phone != null && phone.length() > 0) {
                            builder.append("https://wa.me/");
                            // The code goes directly before the number: "+91" and "98765" give
                            // "+9198765".
                            builder.append(countryCode + phone);
                            if (noteView != null) {
                                CharSequence note = noteView.getText();
                                if (note != null && note.length() > 0) {
                                    // The note is percent-encoded so spaces and symbols survive in
                                    // the query: "hi there" becomes "hi%20there".
                                    builder.append("/?text=" + Uri.encode(note.toString()));
                                }
                            }
                        }
                    }
                    String link = builder.toString();
                    if (link.length() <= 0) {
                        link = null;
                    }
                    if (link != null) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(link));
                        intent.setPackage("com.whatsapp");
                        // A null from resolveActivity means no activity in that package handles
                        // the link.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            AdsLogHolder.log.getClass();
                            AdsLog.debug(new Object[0]);
                            context.startActivity(intent);
                        } else {
                            // WhatsApp is not installed: let any app open the link
                            try {
                                // Without a package set, the system may pick any app that can view
                                // the link; if none can, the exception is caught and logged.
                                Intent fallback = new Intent("android.intent.action.VIEW");
                                fallback.setData(Uri.parse(link));
                                context.startActivity(fallback);
                            } catch (Throwable th) {
                                AdsLogHolder.log.getClass();
                                AdsLog.warn();
                            }
                        }
                        // This runs for any built link, whether the targeted intent or the
                        // fallback was used.
                        com.bumptech.glide.c_2.t(context, "snd_to_whatsApp");
                    } else {
                        String message = context.getString(R.string.phone_number);
                        Toast.makeText(context, message, 0).show();
                    }
                }
                return;
            }
            default: {
                Context context = view.getContext();
                if (context != null) {
                    TextView countryCodeView = (TextView) dialog.findViewById(R.id.tv_country_code);
                    CharSequence countryCodeText;
                    String countryCode;
                    if (countryCodeView != null && (countryCodeText = countryCodeView.getText()) != null) {
                        countryCode = Pattern.compile(" ").matcher(countryCodeText).replaceAll("");
                    } else {
                        countryCode = null;
                    }
                    TextView noteView = (TextView) dialog.findViewById(R.id.et_note);
                    StringBuilder builder = new StringBuilder();
                    EditText phoneView = (EditText) dialog.findViewById(R.id.et_phone_number);
                    if (phoneView != null) {
                        CharSequence phone = phoneView.getText();
                        if (phone != null && phone.length() > 0) {
                            // Same steps as action 2, but the link uses the query-parameter form,
                            // so the note is joined with & instead of /?.
                            builder.append("https://api.whatsapp.com/send?phone=");
                            builder.append(countryCode + phone);
                            if (noteView != null) {
                                CharSequence note = noteView.getText();
                                if (note != null && note.length() > 0) {
                                    builder.append("&text=" + Uri.encode(note.toString()));
                                }
                            }
                        }
                    }
                    String link = builder.toString();
                    if (link.length() <= 0) {
                        link = null;
                    }
                    if (link != null) {
                        // The link is handed to r0_2.L instead of being opened here.
                        r0_2.L(context, link);
                        com.bumptech.glide.c_2.t(context, "share_chat");
                    } else {
                        String message = context.getString(R.string.phone_number);
                        Toast.makeText(context, message, 0).show();
                    }
                }
                return;
            }
        }
    }
}
