/*
 * Stand-in for the device's Android Keystore, which the Robolectric host does not have: a JCA
 * provider named "AndroidKeyStore" that keeps AES keys in memory for the life of the process.
 * Its KeyGenerator takes a KeyGenParameterSpec and stores the new key under the spec's alias with
 * the spec's size, purposes, block modes and paddings. As on a device, the key's material never
 * leaves the provider (getEncoded is null), so only this provider's AES Cipher can use it, and
 * that Cipher refuses a purpose, block mode or padding the spec did not allow, and a caller's IV
 * for encryption. Register it with Security.addProvider(new AndroidKeyStoreProvider()).
 */
package androidkeystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {
    private static final Map<String, StoredKey> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "In-memory stand-in for the Android Keystore");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
        put("Cipher.AES/GCM/NoPadding", GcmCipher.class.getName());
    }

    /** An AES key held by the provider, with what its KeyGenParameterSpec allowed. */
    static final class StoredKey implements SecretKey {
        final byte[] material;
        final int purposes;
        final String[] blockModes;
        final String[] paddings;
        final boolean randomizedEncryption;
        final Date created = new Date();

        /**
         * Only size, purposes, block modes, paddings and the randomized-encryption flag are kept,
         * so a spec's user-authentication and validity settings have no effect here, while the
         * Android Keystore refuses such a key until the user authenticates or outside its validity
         * period.
         */
        StoredKey(byte[] material, KeyGenParameterSpec spec) {
            this.material = material;
            this.purposes = spec.getPurposes();
            this.blockModes = spec.getBlockModes();
            this.paddings = spec.getEncryptionPaddings();
            this.randomizedEncryption = spec.isRandomizedEncryptionRequired();
        }

        @Override
        public String getAlgorithm() {
            return KeyProperties.KEY_ALGORITHM_AES;
        }

        @Override
        public String getFormat() {
            return null;
        }

        @Override
        public byte[] getEncoded() {
            return null;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            StoredKey key = KEYS.get(alias);
            return key == null ? null : new Date(key.created.getTime());
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("AndroidKeyStore is loaded with null");
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            // Every key import fails here, whether through setKeyEntry or setEntry; the Android
            // Keystore imports a secret key passed to setEntry with KeyProtection.
            throw new KeyStoreException("Keys are made by the AndroidKeyStore KeyGenerator");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Keys are made by the AndroidKeyStore KeyGenerator");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            // Certificate entries are refused here, and the certificate lookups above always give
            // null or false; the Android Keystore stores trusted certificates and returns the
            // certificates of its key pairs.
            throw new KeyStoreException("No certificates are held");
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("AndroidKeyStore cannot be stored");
        }
    }

    public static final class Generator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("A KeyGenParameterSpec is required");
            }
            KeyGenParameterSpec candidate = (KeyGenParameterSpec) params;
            int size = candidate.getKeySize();
            if (size != -1 && size != 128 && size != 192 && size != 256) {
                throw new InvalidAlgorithmParameterException("Unsupported AES key size: " + size);
            }
            spec = candidate;
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("A KeyGenParameterSpec is required");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("A KeyGenParameterSpec is required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("Not initialised");
            }
            // A spec without a key size gives a 256-bit key here, while the Android Keystore's AES
            // generator defaults to 128 bits.
            byte[] material = new byte[(spec.getKeySize() == -1 ? 256 : spec.getKeySize()) / 8];
            random.nextBytes(material);
            StoredKey key = new StoredKey(material, spec);
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }

    /** AES/GCM/NoPadding with a provider key, carried out by the platform's own AES-GCM. */
    public static final class GcmCipher extends CipherSpi {
        private Cipher delegate;

        @Override
        protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
            if (!KeyProperties.BLOCK_MODE_GCM.equalsIgnoreCase(mode)) {
                throw new NoSuchAlgorithmException("Only GCM is supported");
            }
        }

        @Override
        protected void engineSetPadding(String padding) throws NoSuchPaddingException {
            if (!KeyProperties.ENCRYPTION_PADDING_NONE.equalsIgnoreCase(padding)) {
                throw new NoSuchPaddingException("Only NoPadding is supported");
            }
        }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            try {
                engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
            } catch (InvalidAlgorithmParameterException e) {
                throw new InvalidKeyException(e.getMessage(), e);
            }
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            if (!(key instanceof StoredKey)) {
                throw new InvalidKeyException("Not an AndroidKeyStore key");
            }
            StoredKey stored = (StoredKey) key;
            boolean encrypt = opmode == Cipher.ENCRYPT_MODE;
            int purpose = encrypt ? KeyProperties.PURPOSE_ENCRYPT : KeyProperties.PURPOSE_DECRYPT;
            if ((stored.purposes & purpose) == 0 || (!encrypt && opmode != Cipher.DECRYPT_MODE)) {
                throw new InvalidKeyException("The key does not allow this purpose");
            }
            if (!allows(stored.blockModes, KeyProperties.BLOCK_MODE_GCM)
                    || !allows(stored.paddings, KeyProperties.ENCRYPTION_PADDING_NONE)) {
                throw new InvalidKeyException("The key does not allow AES/GCM/NoPadding");
            }
            if (encrypt && params != null && stored.randomizedEncryption) {
                throw new InvalidAlgorithmParameterException("The key requires a random IV");
            }
            if (!encrypt && !(params instanceof GCMParameterSpec)) {
                throw new InvalidAlgorithmParameterException("A GCMParameterSpec is required");
            }
            try {
                delegate = Cipher.getInstance("AES/GCM/NoPadding", "SunJCE");
            } catch (java.security.GeneralSecurityException e) {
                throw new InvalidKeyException(e.getMessage(), e);
            }
            SecretKeySpec material = new SecretKeySpec(stored.material, "AES");
            if (params == null) {
                byte[] iv = new byte[12];
                (random == null ? new SecureRandom() : random).nextBytes(iv);
                params = new GCMParameterSpec(128, iv);
            }
            // Here any IV length that SunJCE accepts passes through; the Android Keystore's GCM
            // cipher accepts only a 12-byte IV.
            delegate.init(opmode, material, params, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            try {
                engineInit(opmode, key, params == null ? null
                        : params.getParameterSpec(GCMParameterSpec.class), random);
            } catch (java.security.spec.InvalidParameterSpecException e) {
                throw new InvalidAlgorithmParameterException(e.getMessage(), e);
            }
        }

        private static boolean allows(String[] allowed, String value) {
            return Arrays.stream(allowed).anyMatch(value::equalsIgnoreCase);
        }

        private Cipher cipher() {
            if (delegate == null) {
                throw new IllegalStateException("Cipher not initialised");
            }
            return delegate;
        }

        @Override
        protected int engineGetBlockSize() {
            return 16;
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            return cipher().getOutputSize(inputLen);
        }

        @Override
        protected byte[] engineGetIV() {
            return delegate == null ? null : delegate.getIV();
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            return delegate == null ? null : delegate.getParameters();
        }

        @Override
        protected void engineUpdateAAD(byte[] src, int offset, int len) {
            cipher().updateAAD(src, offset, len);
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
            return cipher().update(input, inputOffset, inputLen);
        }

        @Override
        protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws ShortBufferException {
            return cipher().update(input, inputOffset, inputLen, output, outputOffset);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
                throws IllegalBlockSizeException, BadPaddingException {
            return cipher().doFinal(input, inputOffset, inputLen);
        }

        @Override
        protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            return cipher().doFinal(input, inputOffset, inputLen, output, outputOffset);
        }
    }
}
