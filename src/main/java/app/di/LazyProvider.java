/*
 * Supplies a lazily computed value through a zero-argument function whose branch is picked by
 * kind. Kind 6 runs release and returns Unit. Kind 8 returns the StatusItem stored in a
 * StatusDetailFragment's arguments. Any other kind reads the countries_with_codes raw resource
 * through a DirectChatDialog's context and parses it with Gson into a list of CountryEntry. The
 * source is cast to the type its kind expects, so source and kind must be paired when
 * constructing.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.AppDelegate;

import app.countries.CountryEntry;
import app.livestatus.StatusItem;
import app.misc.DirectChatDialog;
import mediaviewer.StatusDetailFragment;
import f9.e_2;
import u7.r0_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lang.Checks;
import java.nio.charset.StandardCharsets;

public final class LazyProvider extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke and release; only 6 and 8 are matched, and every other value
     * takes the default branch.
     */
    public final int kind;
    public final Object source;

    /**
     * Does work only for kind 6, where calling getClass on the AppDelegate source throws
     * NullPointerException if source is null and otherwise has no effect; other kinds return at
     * once.
     */
    public final void release() {
        switch (this.kind) {
            case 6:
                {
                    ((AppDelegate) this.source).getClass();
                    break;
                }
        }
    }

    @Override
    public final Object invoke() {
        Unit done = Unit.INSTANCE;
        Object source = null;
        switch (this.kind) {
            // Kind 6 releases through the switch above, then returns Unit.
            case 6:
                release();
                return done;
            case 8:
                {
                    Bundle arguments = ((StatusDetailFragment) this.source).getArguments();

                    Serializable statusItem;
                    if (arguments != null) {
                        statusItem = arguments.getSerializable("status_data_key");
                    } else {
                        statusItem = null;
                    }

                    // A stored value of another type, or no value at all, yields null rather than
                    // a ClassCastException.
                    if (statusItem instanceof StatusItem) {
                        source = (StatusItem) statusItem;
                    } else {
                        source = null;
                    }
                    return source;
                }
            default:
                {
                    Context context = ((DirectChatDialog) this.source).getContext();
                    Checks.checkValue(context, "context");
                    Object file2;
                    try {
                        Resources resources = context.getResources();
                        InputStream stream;
                        if (resources != null) {
                            stream = resources.openRawResource(R.raw.countries_with_codes);
                        } else {
                            stream = null;
                        }

                        Number number;
                        if (stream != null) {
                            // available() gives the byte count used to size the buffer that the
                            // single read below fills.
                            number = stream.available();
                        } else {
                            number = null;
                        }

                        byte[] bs;
                        if (number != null) {
                            bs = new byte[number.intValue()];
                        } else {
                            bs = null;
                        }

                        if (stream != null) {
                            stream.read(bs);
                        }

                        if (stream != null) {
                            stream.close();
                        }

                        if (bs != null) {
                            // The whole resource is decoded as UTF-8 text.
                            file2 = new String(bs, StandardCharsets.UTF_8);
                        } else {
                            file2 = null;
                        }
                        if (file2 instanceof e_2) {
                            file2 = null;
                        }
                    } catch (Throwable e) {
                        // Any failure while opening, reading or closing is passed to r0_2.l; when
                        // that result is an e_2 it becomes null, which makes the method return
                        // null.
                        file2 = r0_2.l(e);
                        if (file2 instanceof e_2) {
                            file2 = null;
                        }
                    }

                    String s = (String) file2;
                    if (s != null) {
                        Gson mapper = new Gson();
                        Class<List> listClass = List.class;
                        Type[] types = new Type[] { CountryEntry.class };
                        // Builds the runtime type List<CountryEntry> so Gson creates CountryEntry
                        // objects for each element rather than maps; Gson's default for List is
                        // ArrayList, which the cast relies on.
                        Type listType = TypeToken.getParameterized(listClass, types).getType();
                        return (ArrayList) mapper.fromJson(s, listType);
                    }
                    return null;
                }
        }
    }

    public LazyProvider(Object source, int kind) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.source = source;
    }
}
