/*
 * Tests SessionStore against Robolectric SharedPreferences and the in-memory keystore provider.
 * Profile fields are expected in the plain SharedPreferences file, and the session token only in
 * encrypted form in SecureSession, together with the API base it was saved for. SIGN_IN and TOKEN
 * are shared with the other test classes as a complete successful sign-in response. The
 * invalid-token, changed-base and tampering cases expect the whole session, profile included, to
 * be wiped.
 */
package com.quaberen.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidkeystore.AndroidKeyStoreProvider;

import com.quaberen.android.AppConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyStore;
import java.security.Security;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
    /**
     * 64 lower-case hexadecimal characters; the upper-case form of the same text is expected to be
     * rejected as malformed.
     */
    public static final String TOKEN = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";
    public static final String SIGN_IN = "{\"Status\":\"successful\",\"ID\":7,\"Name\":\"Ada\",\"Email\":\"ada@example.com\","
            + "\"subscription_type\":\"vip\",\"Password\":\"secret\",\"SessionToken\":\"" + TOKEN + "\"}";

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
        // Reset for each test because other test classes point url elsewhere, and the stored
        // origin is compared against it.
        AppConfig.url = "https://localhost:8443/api/";
    }

    private SharedPreferences profile() {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    private SharedPreferences secure() {
        return context.getSharedPreferences("SecureSession", Context.MODE_PRIVATE);
    }

    @Test
    public void saveKeepsProfileFieldsAndEncryptsToken() throws Exception {
        SessionStore.save(context, SIGN_IN);

        JSONObject user = new JSONObject(profile().getString("UserData", null));
        assertEquals("Ada", user.getString("Name"));
        assertFalse(user.has("SessionToken"));
        assertFalse(user.has("Password"));
        assertEquals("vip", profile().getString("subscription_type", null));
        assertEquals(AppConfig.url, secure().getString("origin", null));
        // No raw SecureSession value may contain the token, yet token() must still recover it, so
        // only an encrypted form is stored.
        assertFalse(secure().getAll().toString().contains(TOKEN));
        assertEquals(TOKEN, SessionStore.token(context));
    }

    @Test
    public void saveSkipsResponsesWithoutPositiveIdOrSuccess() {
        // An ID of 0 and a failed Status are both expected to store nothing; the bare {"ID":5}
        // that follows is stored as given, so a missing Status is not treated as failure.
        SessionStore.save(context, "{\"Status\":\"successful\",\"ID\":0,\"SessionToken\":\"" + TOKEN + "\"}");
        SessionStore.save(context, "{\"Status\":\"failed\",\"ID\":7,\"SessionToken\":\"" + TOKEN + "\"}");
        assertNull(profile().getString("UserData", null));
        assertNull(SessionStore.token(context));

        SessionStore.save(context, "{\"ID\":5}");
        assertEquals("{\"ID\":5}", profile().getString("UserData", null));
    }

    @Test
    public void malformedOrNonStringTokenWipesSession() {
        // The same token in upper case, and a JSON number in place of a string; each follows a
        // valid save, so the test covers wiping an existing session, not only refusing a new one.
        for (String token : new String[] {"\"" + TOKEN.toUpperCase() + "\"", "12345"}) {
            SessionStore.save(context, SIGN_IN);
            SessionStore.save(context, "{\"ID\":7,\"Name\":\"Eve\",\"SessionToken\":" + token + "}");
            assertNull(SessionStore.token(context));
            assertNull(profile().getString("UserData", null));
        }
    }

    @Test
    public void responseWithoutTokenKeepsStoredToken() throws Exception {
        SessionStore.save(context, SIGN_IN);
        // A later response without SessionToken, such as a profile update, must keep the stored
        // token while still replacing the profile.
        SessionStore.save(context, "{\"ID\":7,\"Name\":\"Ada Lovelace\"}");
        assertEquals(TOKEN, SessionStore.token(context));
        assertEquals("Ada Lovelace", new JSONObject(profile().getString("UserData", null)).getString("Name"));
    }

    @Test
    public void tokenIsReadBackOnlyForItsOrigin() {
        SessionStore.save(context, SIGN_IN);
        assertTrue(SessionStore.hasSession(context));

        // Another port gives another base, under which the token is withheld; back on the first
        // base the session is gone, so the mismatch wiped it rather than only hiding it.
        AppConfig.url = "https://localhost:9443/api/";
        assertNull(SessionStore.token(context));
        AppConfig.url = "https://localhost:8443/api/";
        assertFalse(SessionStore.hasSession(context));
        assertNull(profile().getString("UserData", null));
    }

    @Test
    public void tamperedCiphertextWipesSession() {
        SessionStore.save(context, SIGN_IN);
        String ciphertext = secure().getString("ciphertext", null);
        // Changes the first character between A and B, so the stored text differs in one place;
        // decryption is then expected to fail and both preference files to lose the session.
        String changed = (ciphertext.charAt(0) == 'A' ? "B" : "A") + ciphertext.substring(1);
        secure().edit().putString("ciphertext", changed).commit();

        assertNull(SessionStore.token(context));
        assertTrue(secure().getAll().isEmpty());
        assertNull(profile().getString("UserData", null));
    }

    @Test
    public void clearRemovesTokenProfileAndKey() throws Exception {
        SessionStore.save(context, SIGN_IN);
        SessionStore.clear(context);

        assertNull(SessionStore.token(context));
        assertTrue(secure().getAll().isEmpty());
        assertNull(profile().getString("UserData", null));
        assertNull(profile().getString("subscription_type", null));
        // Loading AndroidKeyStore reaches the provider registered in setUp; no remaining aliases
        // means clear also deleted the key.
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        assertFalse(store.aliases().hasMoreElements());
    }
}
