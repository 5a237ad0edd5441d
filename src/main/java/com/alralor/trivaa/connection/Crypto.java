/*
 * Encrypts request bodies and decrypts server responses with a string key, using AES-CBC and an
 * HMAC-SHA256 tag over the IV and ciphertext. encryptPayload wraps the object's JSON as s:<byte
 * length>:"<json>"; and encrypts it under a fresh IV. It then Base64-encodes a JSON envelope
 * holding iv, value and mac, and decryptPayload reverses this after checking the tag. The Default
 * variants use the application's session token as key, and wrapped forms carry eight extra
 * characters on each side.
 */
package com.alralor.trivaa.connection;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.helper.EncryptedPayload;
import com.alralor.trivaa.helper.Logger;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.RandomStringUtils;

public class Crypto {

    /* RETURNS PLAIN STRING */
    public static String decryptDefault(String data){
        return decryptString(data, PrizeApplication.getSessionToken());
    }

    /* RETURNS PLAIN STRING */
    public static String decryptString(String data, String key){
        // Drops the eight characters wrapWithPadding adds at each end; for example, a
        // 100-character wrapped string leaves the 84-character envelope at indices 8 to 91.
        data = data.substring(8, data.length() - 8);
        return extractQuoted(data, key);
    }

    /* RETURNS RAW DECRYPTED TEXT */
    public static String decryptRaw(String data, String key) {
        // Returns the whole decrypted text, so the s:<n>:"..."; wrapper is kept and no outer
        // padding is stripped.
        return decryptToText(data, key);
    }

    // Skips the serialized-string prefix up to the opening quote and drops the closing quote and semicolon.
    private static String extractQuoted(String doc, String key) {
        byte[] decrypted = decryptPayload(doc, key);

        int i = 0;
        while (decrypted[i] != 0x22) {
            i++;
        }
        i++;

        // For the decrypted text s:7:"{"a":1}"; the first quote follows s:7:, so i starts just
        // past it and the copy stops two bytes short of the end, giving {"a":1}. A text with no
        // quote byte runs i past the array and throws.
        return new String(Arrays.copyOfRange(decrypted, i, decrypted.length - 2));
    }

    private static String decryptToText(String doc, String key) {
        byte[] decrypted = decryptPayload(doc, key);
        return new String(decrypted);
    }

    @NonNull
    private static byte[] decryptPayload(String doc, String key) {
        try {

            byte[] rawPayload = Base64.decode(doc.getBytes(), Base64.NO_WRAP | Base64.NO_PADDING);
            String payload = new String(rawPayload);

            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.disableHtmlEscaping().create();
            EncryptedPayload encryptedPayload = gson.fromJson(payload, EncryptedPayload.class);


            // The MAC (see encryptPayload) is checked before anything is decrypted.
            Mac verifier = Mac.getInstance("HmacSHA256");
            verifier.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
            byte[] mac = verifier.doFinal((encryptedPayload.getIv() + encryptedPayload.getValue()).getBytes("UTF-8"));
            // The hex is lowercase, so the mac field must be lowercase hex of HMAC-SHA256 over the
            // iv and value strings exactly as they appear in the envelope.
            if (!MessageDigest.isEqual(new String(org.apache.commons.codec.binary.Hex.encodeHex(mac)).getBytes("UTF-8"), String.valueOf(encryptedPayload.getMac()).getBytes("UTF-8"))) {
                throw new SecurityException("MAC mismatch");
            }

            byte[] decodedIv = Base64.decode(encryptedPayload.getIv(), Base64.NO_WRAP | Base64.NO_PADDING);
            IvParameterSpec ivSpec = new IvParameterSpec(decodedIv);
            // The key string's bytes are the AES key as they stand. Only lengths of 16, 24 or 32
            // bytes pass cipher.init; other lengths end in the exception below.
            SecretKeySpec newKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");


            cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);

            byte[] decodedValue = Base64.decode(encryptedPayload.getValue().getBytes("UTF-8"), Base64.NO_WRAP | Base64.NO_PADDING);
            byte[] decryptedValue = cipher.doFinal(decodedValue);

            return decryptedValue;
        } catch (Exception e){
            System.out.println(e.toString());
            throw new IllegalStateException("Cannot decrypt payload", e);
        }
    }

    public static String encryptDefault(Object postData){
        return encryptWrapped(postData, PrizeApplication.getSessionToken());
    }

    public static String encryptWrapped(Object postData, String key) {
        String final_data = encryptPayload(postData, key);
        final_data = wrapWithPadding(final_data);
        return  final_data;
    }

    /**
     * encryptRaw and encryptWithKey give the same result: the Base64 envelope without the random
     * padding.
     */
    public static String encryptRaw(Object postData, String key) {
        return encryptPayload(postData, key);
    }

    public static String encryptWithKey(Object postData, String key) {
        return encryptPayload(postData, key);
    }

    @NonNull
    private static String encryptPayload(Object postData, String key) {
        String final_data = "";
        try {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.disableHtmlEscaping().create();
            String jsonStrings = gson.toJson(postData);
            Logger.log(jsonStrings);

            SecretKeySpec encrypt_key = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            // The length is the JSON's byte count in the default charset (UTF-8 on Android), not
            // its character count. For example, {"a":"é"} has 9 characters but counts as 10 bytes.
            String final_text = "s:" + (jsonStrings.getBytes().length) + ":\"" + jsonStrings + "\";";
            byte[] b = final_text.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // With no IV supplied, the cipher generates a random one, read back on the next line,
            // so the same input yields different ciphertext on each call.
            cipher.init(Cipher.ENCRYPT_MODE, encrypt_key);
            byte[] iv_bytes = cipher.getIV();

            byte[] encryptedIV;

            byte[] aesEncrypted = cipher.doFinal(b);
            String val = Base64.encodeToString(aesEncrypted, Base64.NO_WRAP);

            SecretKeySpec sgnKey = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256");
            Mac signer = Mac.getInstance("HmacSHA256");
            signer.init(sgnKey);
            byte[] encodedIvBytes = Base64.encode(iv_bytes, Base64.NO_WRAP);
            byte[] aesBytes = val.getBytes("UTF-8");

            // The tag covers the Base64 IV text followed by the Base64 ciphertext text, matching
            // the iv plus value string that decryptPayload recomputes.
            byte[] mac = signer.doFinal(concatBytes(encodedIvBytes, aesBytes));
            String macVal = new String(org.apache.commons.codec.binary.Hex.encodeHex(mac));

            encryptedIV = Base64.encode(iv_bytes, Base64.NO_WRAP);

            String ivForInput = new String(encryptedIV, "UTF-8");
            EncryptedPayload payload = new EncryptedPayload(ivForInput, val, macVal);
            String aes = gson.toJson(payload);
            Logger.log("aes= " + aes);
            byte[] value = aes.getBytes("UTF-8");
            final_data = Base64.encodeToString(value, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return final_data;
    }
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        for(int i=0; i<result.length; i++){
            // For a of length 3 and b of length 2, indices 0 to 2 copy a and indices 3 and 4 copy
            // b[0] and b[1].
            result[i] = i < a.length ? a[i] : b[i-a.length];
        }
        return result;
    }

    private static String wrapWithPadding(String finalData) {
        // Four random characters, the literal 01 and two more random characters go before the
        // payload, and eight random characters go after it. That makes eight per side, which
        // decryptString removes.
        String toRet = RandomStringUtils.randomAlphanumeric(4);
        toRet += "01";
        toRet += RandomStringUtils.randomAlphanumeric(2);

        toRet += finalData;
        toRet += RandomStringUtils.randomAlphanumeric(8);
        return toRet;
    }

}
