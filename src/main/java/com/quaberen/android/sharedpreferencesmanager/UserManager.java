/*
 * Hands a user string to SessionStore for saving, and reads a user record back by parsing the
 * UserData entry of a private preferences file as JSON.
 */
package com.quaberen.android.sharedpreferencesmanager;

import android.content.Context;

import com.quaberen.android.utils.SessionStore;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManager {
    private static final String KEY = "UserData";

    public static void saveUser(Context context, String user) {
        SessionStore.save(context, user);
    }

    public static JSONObject loadUser(Context context) throws JSONException {
        String userData = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getString(KEY, null);
        // No stored value, or one that is not valid JSON, surfaces to the caller as JSONException.
        if (userData == null) {
            throw new JSONException("No user data stored");
        }
        return new JSONObject(userData);
    }
}
