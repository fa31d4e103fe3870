/*
 * Encrypts and decrypts strings with an RSA key pair held in the Android Keystore under one fixed
 * alias, and generates the pair on first use. Each call loads the keystore and fetches the entry
 * through getPrivateKey. Encryption uses the public key from the entry's certificate and
 * Base64-encodes the result. Decryption Base64-decodes its input and uses the private key. Both
 * public methods catch every exception and return null when the key is unavailable or the
 * operation fails, so callers must handle null.
 */
package com.norvolin.android.core.utils;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

public class StringCipher {
    @SuppressWarnings("unused")
    private static final String TAG = StringCipher.class.getSimpleName();

    /**
     * RSA with PKCS#1 v1.5 padding. On API 23 and later the key spec allows only this padding, so
     * the two must change together.
     */
    private static final String CYPHER = "RSA/ECB/PKCS1Padding";
    private static final String KEYSTORE = "AndroidKeyStore";
    private static final String TYPE_RSA = "RSA";
    private static final String ALIAS = "NorvolinMobileApplication";
    private static final String ENCODING = "UTF-8";

    private Context context;

    public StringCipher(Context context) {
        this.context = context;
    }

    private void createKeys(Context context) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        // Validity starts 26 hours before now and ends 25 years after now. Example: generating at
        // 12:00 gives a start of 10:00 the previous day.
        start.add(Calendar.HOUR_OF_DAY, -26);
        end.add(Calendar.YEAR, 25);

        // A random non-negative serial number of up to 256 bits for the key's self-signed
        // certificate.
        BigInteger serialNumber = new BigInteger(256, new SecureRandom());

        AlgorithmParameterSpec spec;
        // API 23 and later use KeyGenParameterSpec, which lists the allowed purposes, digests and
        // padding. Older versions use KeyPairGeneratorSpec, which needs the context.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            spec = new KeyGenParameterSpec.Builder(ALIAS,
                    KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setCertificateSubject(new X500Principal("CN=" + ALIAS))
                    .setCertificateSerialNumber(serialNumber)
                    .setKeyValidityStart(start.getTime())
                    .setKeyValidityEnd(end.getTime())
                    .build();
        } else {
            spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(ALIAS)
                    .setSubject(new X500Principal("CN=" + ALIAS))
                    .setSerialNumber(serialNumber)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();
        }


        KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance(TYPE_RSA, KEYSTORE);
        kpGenerator.initialize(spec);
        // The generated pair is stored in the keystore under the alias, so the returned object is
        // not kept and callers read the key back from the store.
        kpGenerator.generateKeyPair();
    }


    private KeyStore.PrivateKeyEntry getPrivateKey(Context context) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableEntryException {
        KeyStore ks = KeyStore.getInstance(KEYSTORE);
        // The AndroidKeyStore must be loaded before use. It reads no stream, hence null.
        ks.load(null);
        KeyStore.Entry entry = ks.getEntry(ALIAS, null);

        if (entry == null) {

            // Only provider and parameter errors from key generation are caught here. Other
            // keystore exceptions propagate to decryptString or encryptString, which catch them.
            try {
                createKeys(context);

                ks = KeyStore.getInstance(KEYSTORE);
                ks.load(null);
                entry = ks.getEntry(ALIAS, null);

                if (entry == null) {
                    return null;
                }

            } catch (NoSuchProviderException | InvalidAlgorithmParameterException e) {
                e.printStackTrace();
                return null;
            }
        }

        // An entry of another kind under the alias yields null instead of a failed cast.
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
            return null;
        }

        return (KeyStore.PrivateKeyEntry) entry;
    }

    public String decryptString(String encryptedString) {
        try {
            KeyStore.PrivateKeyEntry key = this.getPrivateKey(context);

            if (key != null) {
                PrivateKey privateKey = key.getPrivateKey();

                Cipher output = Cipher.getInstance(CYPHER);
                output.init(Cipher.DECRYPT_MODE, privateKey);

                byte[] bytesEncryptedString = Base64.decode(encryptedString, Base64.DEFAULT);

                CipherInputStream cipherInputStream = new CipherInputStream(
                        new ByteArrayInputStream(bytesEncryptedString), output);
                ArrayList<Byte> values = new ArrayList<>();
                int nextByte;
                // Decrypted bytes are read one at a time until the stream ends, collected in a
                // list, then copied into an array for UTF-8 decoding.
                while ((nextByte = cipherInputStream.read()) != -1) {
                    values.add((byte) nextByte);
                }

                byte[] bytes = new byte[values.size()];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = values.get(i);
                }

                String finalText = new String(bytes, 0, bytes.length, ENCODING);
                return finalText;
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        return null;
    }

    public String encryptString(String regularString) {
        try {
            KeyStore.PrivateKeyEntry key = this.getPrivateKey(context);

            if (key != null) {
                PublicKey publicKey = key.getCertificate().getPublicKey();

                Cipher input = Cipher.getInstance(CYPHER);
                input.init(Cipher.ENCRYPT_MODE, publicKey);

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                CipherOutputStream cipherOutputStream = new CipherOutputStream(
                        outputStream, input);
                cipherOutputStream.write(regularString.getBytes(ENCODING));
                cipherOutputStream.flush();
                // Closing the cipher stream runs the final cipher step that writes the encrypted
                // block, so it must happen before the buffer is read.
                cipherOutputStream.close();

                byte[] values = outputStream.toByteArray();
                // Base64.DEFAULT wraps the output into lines, and decryptString decodes with the
                // same flag.
                String finalText = Base64.encodeToString(values, Base64.DEFAULT);
                return finalText;
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }
}
