/*
 * Robolectric tests of MainActivity: each test registers a fresh keystore provider, saves a full
 * sign-in response and launches the activity, then checks the shown profile, the delete dialog or
 * sign-out.
 */
package com.quaberen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import com.quaberen.android.sharedpreferencesmanager.UserManager;
import com.quaberen.android.utils.SessionStore;
import com.quaberen.android.utils.SessionStoreTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Security;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Removing first matters because Security.addProvider does nothing when a provider of that
        // name is already installed, as it is after an earlier test.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
        // Set before saving because SessionStoreTest expects a token to be read back only under
        // the base it was saved for.
        AppConfig.url = "https://localhost:8443/api/";
        UserManager.saveUser(RuntimeEnvironment.getApplication(), SessionStoreTest.SIGN_IN);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void moreScreenShowsProfileAndDeleteDialogCloses() {
        assertEquals("Ada", text(R.id.Profile_Name));
        assertEquals("ada@example.com", text(R.id.Profile_Email));

        // Opens a new dialog for each of the two buttons and takes the latest one from
        // ShadowDialog, so each button is checked on a dialog it has not already closed.
        for (int close : new int[] {R.id.Close, R.id.deleteCancelBtn}) {
            activity.findViewById(R.id.deleteAccountBtn).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(dialog.findViewById(R.id.deletePasswordEditText).isShown());
            dialog.findViewById(close).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void logoutClearsSessionAndProfile() {
        activity.findViewById(R.id.Logout_btn).performClick();
        assertFalse(SessionStore.hasSession(activity));
        assertEquals("", text(R.id.Profile_Name));
        assertEquals("", text(R.id.Profile_Email));
    }
}
