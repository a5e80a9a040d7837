package com.mintegral.msdk.base.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.mintegral.msdk.base.entity.g;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's one controller: the app's context and package name, and the offers whose apps are
 * installed, all set up by the start call that the app makes when it starts.
 */
public final class a {
    private static final String PREFERENCES = "mintegral_installed";
    private static final a INSTANCE = new a();
    /**
     * Null until start; start then replaces it whole.
     */
    private static List<g> installed;

    private Context context;

    private a() {
    }

    /** The one start call that an app makes when it starts: keeps its context and reads the saved list. */
    public static void start(Context context) {
        // The application context is kept, so the singleton does not hold the activity passed in.
        // preferences() reads it, so this line must come first.
        INSTANCE.context = context.getApplicationContext();
        // A copy-on-write list lets f iterate over a snapshot while others add.
        List<g> list = new CopyOnWriteArrayList<>();
        try {
            JSONArray saved = new JSONArray(preferences().getString(PREFERENCES, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                JSONObject item = saved.getJSONObject(i);
                list.add(new g(item.getString("id"), item.getString("package_name")));
            }
        } catch (JSONException e) {
            list.clear();
        }
        installed = list;
    }

    public static a d() {
        return INSTANCE;
    }

    /** The offers whose apps are installed, or null until the SDK is started. */
    public static List<g> c() {
        return installed;
    }

    /** The app's package name. */
    public String a() {
        // Before start, context is null and this throws.
        return context.getPackageName();
    }

    /** The app's context. */
    public Context i() {
        return context;
    }

    /** Saves the list of offers whose apps are installed. */
    public void f() {
        // Needs start first, because installed is null until then. On a JSON error nothing is
        // saved, and apply writes in the background.
        JSONArray saved = new JSONArray();
        try {
            for (g item : installed) {
                saved.put(new JSONObject().put("id", item.getCampaignId()).put("package_name", item.getPackageName()));
            }
        } catch (JSONException e) {
            return;
        }
        preferences().edit().putString(PREFERENCES, saved.toString()).apply();
    }

    private static SharedPreferences preferences() {
        return INSTANCE.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
