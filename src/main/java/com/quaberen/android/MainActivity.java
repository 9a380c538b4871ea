/*
 * Shows the signed-in user's name and email on the More screen, and blanks both when SessionStore
 * reports no session. Sign-out clears the session and redraws at once. The delete-account button
 * opens a dialog whose close and cancel buttons only dismiss it.
 */
package com.quaberen.android;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.quaberen.android.databinding.DeleteAccountDialogBinding;
import com.quaberen.android.databinding.FragmentMoreBinding;
import com.quaberen.android.sharedpreferencesmanager.UserManager;
import com.quaberen.android.utils.SessionStore;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's start: the More screen, with the stored profile, sign-out and account deletion. */
public class MainActivity extends Activity {
    private FragmentMoreBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showProfile();
        binding.LogoutBtn.setOnClickListener(v -> {
            // Clear comes before the redraw, so showProfile finds no session and blanks the
            // fields.
            SessionStore.clear(this);
            showProfile();
        });
        binding.deleteAccountBtn.setOnClickListener(v -> showDeleteAccountDialog());
    }

    private void showProfile() {
        // Both fields start empty, so no session, a stored profile that fails to parse, or an
        // absent key all show blank text; optString gives an empty string for a missing key.
        String name = "";
        String email = "";
        if (SessionStore.hasSession(this)) {
            try {
                JSONObject user = UserManager.loadUser(this);
                name = user.optString("Name");
                email = user.optString("Email");
            } catch (JSONException ignored) {
            }
        }
        binding.ProfileName.setText(name);
        binding.ProfileEmail.setText(email);
    }

    private void showDeleteAccountDialog() {
        Dialog dialog = new Dialog(this);
        DeleteAccountDialogBinding dialogBinding = DeleteAccountDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.Close.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.deleteCancelBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
