/*
 * Checks that loadUser returns the JSON last passed to saveUser, and throws JSONException when
 * nothing is stored or the stored text is not JSON.
 */
package com.quaberen.android.sharedpreferencesmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadUserReturnsSavedUser() throws Exception {
        UserManager.saveUser(context, "{\"Status\":\"successful\",\"ID\":7,\"Email\":\"ada@example.com\"}");
        assertEquals("ada@example.com", UserManager.loadUser(context).getString("Email"));
    }

    @Test
    public void loadUserThrowsWhenNothingOrNoJsonIsStored() {
        // Nothing has been saved yet in this test's application, so this call finds no stored
        // text.
        assertThrows(JSONException.class, () -> UserManager.loadUser(context));
        // Writes a non-JSON value directly under UserData in the SharedPreferences file, the entry
        // this test relies on loadUser reading.
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit().putString("UserData", "Ada").commit();
        assertThrows(JSONException.class, () -> UserManager.loadUser(context));
    }
}
