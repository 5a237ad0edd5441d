/*
 * Backend stand-in: the server side of the app's wire format (connection/Crypto): Base64 of JSON
 * {iv, value, mac}, AES-256-CBC with PKCS5 padding, mac = hex HMAC-SHA256 of (iv text + value text),
 * plaintext framed as s:N:"json"; and, on wrapped calls, 8 characters of padding on each side.
 */
package com.alralor.trivaa.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class WireCrypto {
    private static final SecureRandom RANDOM = new SecureRandom();

    private WireCrypto() {
    }

    /** Reads a padded, framed body (what Crypto.encryptWrapped/encryptDefault sends). */
    public static String openWrapped(String body, String key) {
        return unframe(open(body.substring(8, body.length() - 8), key));
    }

    /** Reads an unpadded body; strips the frame when there is one (encryptRaw/encryptWithKey). */
    public static String openRaw(String body, String key) {
        String text = open(body, key);
        return text.startsWith("s:") ? unframe(text) : text;
    }

    /** Makes what Crypto.decryptString/decryptDefault read: framed and padded. */
    public static String sealWrapped(String json, String key) {
        return pad(8) + seal("s:" + json.getBytes(StandardCharsets.UTF_8).length + ":\"" + json + "\";", key) + pad(8);
    }

    /** Makes what Crypto.decryptRaw reads: the bare JSON, neither framed nor padded. */
    public static String sealRaw(String json, String key) {
        return seal(json, key);
    }

    private static String unframe(String text) {
        return text.substring(text.indexOf('"') + 1, text.length() - 2);
    }

    private static String open(String payload, String key) {
        try {
            JsonObject o = JsonParser.parseString(new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8)).getAsJsonObject();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Base64.getDecoder().decode(o.get("iv").getAsString())));
            return new String(cipher.doFinal(Base64.getDecoder().decode(o.get("value").getAsString())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("undecryptable body", e);
        }
    }

    private static String seal(String text, String key) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
            String ivText = Base64.getEncoder().encodeToString(iv);
            String value = Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal((ivText + value).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            JsonObject o = new JsonObject();
            o.addProperty("iv", ivText);
            o.addProperty("value", value);
            o.addProperty("mac", hex.toString());
            return Base64.getEncoder().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String pad(int n) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return s.toString();
    }
}
