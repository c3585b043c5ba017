/*
 * Static helpers that reformat a slash-separated date, RSA-encrypt text to Base64, and build a
 * JSON string from alternating keys and values. Each method reports bad input through a fixed
 * return value rather than by throwing.
 */
package wellator.soft.vcnew23;

import android.util.Base64;
import android.util.Log;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public class UT {
    public static long tt = 0;
    public static String ProgMSG = "Please wait ...";
    public static String decodeResponse = "";

    /**
     * Accepts only a 10-character string that contains a slash, then reverses its three slash
     * parts, so "aa/bb/cccc" becomes "cccc-bb-aa". Any other length, or a string without a slash,
     * gives "00/00/0000".
     */
    public static String reverseG(String date) {
        if (date.length() > 10) {
            return "00/00/0000";
        }
        if (date.length() < 10) {
            return "00/00/0000";
        }


        if (date.contains("/") == false) {
            return "00/00/0000";
        }
        String parts[] = date.split("/");
        String isoDate = parts[2] + "-" + parts[1] + "-" + parts[0];
        return isoDate;
    }


    /**
     * Encrypts the default-charset bytes of plainText with RSA and PKCS#1 padding under the
     * embedded X.509 public key, then Base64-encodes the result on one line. Any listed crypto
     * failure, such as input too long for one RSA block, leaves the empty string.
     */
    public static String EnCode(String plainText) {
        String cipherText = "";
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            String strPk = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCekzvHH/LTpqfuf2928s/X9XP1mu/QNysoZaIAzRUPtL0CYpjeWM734nNFrvs1hZ1Ql7NG3pwKEm6+A28//vmQZr67l5tkQ6KX3A7ZSuNfHeoWLALEb/c5rDgCDNj6Cluunp/8/7UgR82kDf9zebj8kcQRAGS346aJL8Svt8JZHQIDAQAB";
            byte[] b = Base64.decode(strPk.getBytes(), Base64.DEFAULT);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(b);
            Key publicKey = kf.generatePublic(keySpec);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encryptedBytes = cipher.doFinal(plainText.getBytes());
            cipherText = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeySpecException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException ex) {
        }
        return cipherText;
    }

    /**
     * Pairs the array's elements in order as key then value, so {"a","1","b","2","c"} gives
     * {"a":"1","b":"2"}. An unpaired last element is dropped, a repeated key keeps its last value,
     * and any exception returns "".
     */
    public static String AddJSON(String[] ids) {
        try {
            JSONObject json = new JSONObject();
            String key = "";
            int c = 0;
            for (int i = 0; i < ids.length; i++) {
                c++;
                if (c == 1) {
                    key = ids[i];
                }
                if (c == 2) {
                    json.put(key, ids[i]);
                    Log.d("", "");
                    key = "";
                    c = 0;
                }
            }
            return json.toString();
        } catch (Exception ex) {

            return "";
        }
    }


}
