/*
 * Stores a signed-in user's profile and an encrypted session token. save parses a server JSON
 * response and copies a fixed set of profile fields into the "SharedPreferences" file. If the
 * response has a token, save encrypts it with AES-GCM under an Android Keystore key, bound to the
 * package name and the configured HTTPS base URL. token reverses this, and whenever the stored
 * origin, IV, ciphertext, key or decrypted value fails a check, it wipes everything and returns
 * null. save, token and clear are synchronized on the class, and hasSession goes through token.
 */
package com.quaberen.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.quaberen.android.AppConfig;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionStore {
    private static final String PREFERENCES = "SecureSession";
    private static final String KEY_ALIAS = "dooo.bearer.session.aes.v1";
    private static final String IV = "iv";
    private static final String CIPHERTEXT = "ciphertext";
    private static final String ORIGIN = "origin";
    /**
     * Only these keys are copied into the saved profile, so SessionToken and any other response
     * fields never reach the plain preferences file.
     */
    private static final String[] PROFILE_FIELDS = {"Status", "ID", "Name", "Email",
        "Role", "AuthProvider", "device_id", "active_subscription", "subscription_type",
        "subscription_remaining", "subscription_exp", "subscription_start", "time", "amount"};

    private SessionStore() {}

    public static synchronized void save(Context context, String json) {
        if (json == null) return;
        try {
            JSONObject source = new JSONObject(json);
            // Because && binds tighter than ||, a response is skipped if ID is not positive, or if
            // Status is present and is not "successful" in any case. So {"ID":5} is saved, while
            // {"ID":5,"Status":"failed"} is not.
            if (source.optLong("ID", 0) <= 0 || source.has("Status")
                    && !"successful".equalsIgnoreCase(source.optString("Status"))) {
                return;
            }

            JSONObject profile = new JSONObject();
            for (String field : PROFILE_FIELDS) if (source.has(field)) {
                profile.put(field, source.get(field));
            }

            if (source.has("SessionToken")) {
                Object value = source.opt("SessionToken");
                String origin = currentOrigin();
                // A non-string or malformed token, or no usable origin, wipes the previous session
                // instead of leaving stale data.
                if (!(value instanceof String) || !validToken((String) value) || origin == null) {
                    clear(context);
                    return;
                }
                SharedPreferences secure = securePreferences(context);
                // Clearing first drops the previous IV and ciphertext, so they are never read back
                // under the newly written origin.
                if (!secure.edit().clear().putString(ORIGIN, origin).commit()) {
                    clear(context);
                    return;
                }
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // Initialising without parameters lets the cipher pick a fresh random IV, which
                // getIV returns for storage.
                cipher.init(Cipher.ENCRYPT_MODE, encryptionKey());
                cipher.updateAAD(aad(context, origin));
                byte[] ciphertext = cipher.doFinal(((String) value).getBytes(StandardCharsets.UTF_8));
                boolean stored = secure.edit().putString(IV, Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                        .putString(CIPHERTEXT, Base64.encodeToString(ciphertext, Base64.NO_WRAP)).commit();
                if (!stored) {
                    clear(context);
                    return;
                }
            }

            // The profile is written only after any token is stored. A response without
            // SessionToken updates the profile but keeps the existing token. apply is
            // asynchronous, unlike the commits above.
            SharedPreferences.Editor profileEdit = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit()
                    .putString("UserData", profile.toString());
            if (profile.has("subscription_type") && !profile.isNull("subscription_type")) {
                profileEdit.putString("subscription_type", String.valueOf(profile.get("subscription_type")));
            }
            profileEdit.apply();
        } catch (JSONException ignored) {
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            // Key or storage failures wipe the session, while malformed JSON (caught above) leaves
            // everything unchanged.
            clear(context);
        }
    }

    public static synchronized String token(Context context) {
        try {
            SharedPreferences secure = securePreferences(context);
            Map<String, ?> values = secure.getAll();
            // An empty secure file means no token was saved, so this returns null without calling
            // clear and keeps the profile.
            if (values.isEmpty()) return null;
            String origin = secure.getString(ORIGIN, null);
            String encodedIv = secure.getString(IV, null);
            String encodedCiphertext = secure.getString(CIPHERTEXT, null);
            // A token saved while AppConfig.url held a different value is discarded.
            if (origin == null || !origin.equals(currentOrigin()) || encodedIv == null
                    || encodedCiphertext == null) {
                clear(context);
                return null;
            }
            SecretKey key = (SecretKey) keyStore().getKey(KEY_ALIAS, null);
            if (key == null) {
                clear(context);
                return null;
            }
            byte[] iv = Base64.decode(encodedIv, Base64.NO_WRAP);
            byte[] ciphertext = Base64.decode(encodedCiphertext, Base64.NO_WRAP);
            // GCM's default IV is 12 bytes, and the ciphertext must hold at least the 16-byte tag.
            // A 64-character token gives 64 + 16 = 80 bytes.
            if (iv.length != 12 || ciphertext.length < 16) {
                clear(context);
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
            // The AAD must match what was used to encrypt. A different package name or origin
            // makes doFinal throw, and the catch below then wipes the session.
            cipher.updateAAD(aad(context, origin));
            String token = new String(cipher.doFinal(ciphertext), StandardCharsets.UTF_8);
            if (!validToken(token)) {
                clear(context);
                return null;
            }
            return token;
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            clear(context);
            return null;
        }
    }

    public static synchronized void clear(Context context) {
        // commit is synchronous, so both files are emptied before the key is touched. Failures
        // while deleting the key are ignored.
        securePreferences(context).edit().clear().commit();
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit()
                .remove("UserData").remove("subscription_type").commit();
        try {
            KeyStore store = keyStore();
            // Deleting the key makes any leftover ciphertext undecryptable, and the next save
            // generates a new key.
            if (store.containsAlias(KEY_ALIAS)) store.deleteEntry(KEY_ALIAS);
        } catch (GeneralSecurityException | IOException | RuntimeException ignored) {
        }
    }

    public static boolean hasSession(Context context) {
        return token(context) != null;
    }

    private static SharedPreferences securePreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    // Binds the ciphertext to this app and the server origin it was issued for.
    private static byte[] aad(Context context, String origin) {
        return (context.getPackageName() + "\n" + origin).getBytes(StandardCharsets.UTF_8);
    }

    private static String currentOrigin() {
        String base = AppConfig.url;
        if (base == null) return null;
        try {
            URI uri = new URI(base);
            // Only https URLs with a host and no user-info, query or fragment are accepted. The
            // string is returned unchanged, so a trailing slash makes it a different origin.
            if (!"https".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null
                    || uri.getRawUserInfo() != null || uri.getRawQuery() != null
                    || uri.getRawFragment() != null) return null;
            return base;
        } catch (URISyntaxException ignored) {
            return null;
        }
    }

    private static boolean validToken(String value) {
        // matches needs the whole string to fit: exactly 64 lowercase hex characters, so uppercase
        // hex fails.
        return value.matches("[a-f0-9]{64}");
    }

    private static KeyStore keyStore() throws GeneralSecurityException, IOException {
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        // AndroidKeyStore must be loaded, with a null parameter, before entries can be read or
        // deleted.
        store.load(null);
        return store;
    }

    private static SecretKey encryptionKey() throws GeneralSecurityException, IOException {
        SecretKey key = (SecretKey) keyStore().getKey(KEY_ALIAS, null);
        // An existing key is reused. A new one is generated only when absent, such as on the first
        // save or after clear.
        if (key != null) return key;
        KeyGenerator generator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(256)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
