/*
 * Picks a country code for the device from telephony data and stores it in the countryCode holder
 * through j. It takes the "phone" system service from the activity and prefers the network country
 * ISO. It falls back to the SIM country ISO and stores null when neither value is usable.
 */
package app.misc;

import eventloop.x_2;
import applog.AdsLogHolder;
import f9.k_2;
import logging.AdsLog;
import u7.r0_2;

import android.telephony.TelephonyManager;

import androidx.lifecycle.p0_2;

import i9.d_2;
import k9.f_2;
import q9.p_2;

public final class DetectCountryCodeCoroutine extends f_2 implements p_2 {
    public final d.p_2 activity;
    /**
     * Receives the chosen code, or null, through j.
     */
    public final p0_2 countryCode;

    @Override
    public final Object i(Object obj) {
        r0_2.N(obj);
        Object systemService = this.activity.getSystemService("phone");
        // If the service is missing or is not a TelephonyManager, both ISO values stay null and
        // null is stored.
        TelephonyManager manager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
        String networkCountryIso = manager != null ? manager.getNetworkCountryIso() : null;
        String simCountryIso = manager != null ? manager.getSimCountryIso() : null;
        AdsLogHolder.log.getClass();
        AdsLog.debug(new Object[0]);
        // prefer the network country, fall back to the SIM country
        if (networkCountryIso != null && !y9.g_2.z(networkCountryIso)) {
            this.countryCode.j(networkCountryIso);
            return k_2.a;
        }
        String code = null;
        // Reached when the network value is null or rejected by y9.g_2.z. With no network value
        // and a SIM value of "in", "in" is stored; with both values null, null is stored.
        if (simCountryIso != null && !y9.g_2.z(simCountryIso)) {
            code = simCountryIso;
        }
        this.countryCode.j(code);
        return k_2.a;
    }

    @Override // q9.p_2
    public final Object k(Object obj, Object obj2) {
        return ((DetectCountryCodeCoroutine) f((x_2) obj, (d_2) obj2)).i(k_2.a);
    }

    public DetectCountryCodeCoroutine(d.p_2 activity, p0_2 countryCode, d_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.countryCode = countryCode;
    }

    @Override
    public final d_2 f(Object obj, d_2 completion) {
        // The scope argument is dropped because the body never uses it.
        return new DetectCountryCodeCoroutine(this.activity, this.countryCode, completion);
    }
}
