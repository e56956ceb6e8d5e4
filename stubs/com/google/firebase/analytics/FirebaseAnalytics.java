// Plain stand-in for Firebase Analytics (its client needs the project configuration and Google's servers): only the members the project calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the logged events and the user properties in memory, where a test may read them; sends nothing. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Event> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            // Any name is kept as given here, while the real client drops events whose names break
            // its rules, such as more than 40 characters.
            events.add(new Event(name, params == null ? null : new Bundle(params)));
        }
    }

    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                // No length limits here, unlike the real client, which allows names up to 24
                // characters and values up to 36.
                userProperties.put(name, value);
            }
        }
    }

    /** The events logged so far, oldest first (for tests). */
    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** The user properties set so far (for tests). */
    public Map<String, String> getUserProperties() {
        synchronized (userProperties) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
        }
    }

    /** One logged event: its name and its parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
