/*
 * Dialog for opening or sharing a chat with a typed phone number. onCreate wires its four controls
 * to DirectChatClickListener actions 0 to 3. It then starts DetectCountryCodeCoroutine for the
 * activity and observes the resulting countryCode holder. The countries field is built lazily from
 * a LazyProvider and is read only by the picker action.
 */
package app.misc;

import android.app.Dialog;
import android.os.Bundle;

import eventloop.f0_2;
import androidx.lifecycle.p0_2;

import app.di.LazyProvider;
import app.di.ObserverCallback;
import app.livestatus.LambdaObserver;
import u7.r0_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

public final class DirectChatDialog extends Dialog {
    public static final int STABLE = 0;
    public final d.p_2 activity;
    /**
     * Lazily provided country list; only the country picker action reads it.
     */
    public final f9.h_2 countries;

    public DirectChatDialog(d.p_2 ctx) {
        super(ctx);
        g9.m_2.g(ctx, "ctx");
        this.activity = ctx;
        int i = 9;
        this.countries = new f9.h_2(new LazyProvider(this, i));
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        d.p_2 activity = this.activity;
        super.onCreate(bundle);
        // Window.FEATURE_NO_TITLE, which the platform requires to be requested before
        // setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.dlg_direct_chat);
        findViewById(R.id.iv_close_direct_chat).setOnClickListener(new DirectChatClickListener(this, 0));
        findViewById(R.id.tv_country_code).setOnClickListener(new DirectChatClickListener(this, 1));
        findViewById(R.id.btn_open_chat).setOnClickListener(new DirectChatClickListener(this, 2));
        findViewById(R.id.btn_share_link).setOnClickListener(new DirectChatClickListener(this, 3));
        g9.m_2.g(activity, "<this>");
        p0_2 countryCode = new p0_2();
        // A new countryCode holder is made on each onCreate. The detection coroutine writes into
        // it, and the observer registered below with the activity reads it.
        r0_2.b(fa.k_2.B(activity), f0_2.c, new DetectCountryCodeCoroutine(activity, countryCode, null), 2);
        ObserverCallback callback = new ObserverCallback(this, 9);
        countryCode.d(activity, new LambdaObserver(callback, 2));
    }
}
