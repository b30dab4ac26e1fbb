package billing;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class BillingSecurity {

    public static PublicKey getPublicKey() throws IOException {
        // Invalid Base64 here throws IllegalArgumentException outside the try. The decoded bytes
        // must be an X.509-encoded RSA public key.
        byte[] decodedKey = Base64.decode("YOUR_BASE64_ENCODED_PUBLIC_KEY", Base64.DEFAULT);
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide RSA, so this is rethrown unchecked.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            Log.w("IABUtil/Security", msg);
            // A key that cannot be parsed surfaces as the declared IOException.
            throw new IOException(msg);
        }
    }


    /**
     * Verifies that the signature from the server matches the computed
     * signature on the data.  Returns true if the data is correctly signed.
     *
     * @param publicKey the key used to verify the signature
     * @param signedData The encoded JSON string representing the purchases
     * @param signature the Base64 signature supplied with the data, to be
     * checked
     * @return true if the signature is valid, false otherwise
     */
    public static Boolean verifySignature(PublicKey publicKey, String signedData, String signature) {
        String TAG = "IABUtil/Security";
        byte[] signatureBytes;
        try {
            // Malformed Base64 yields false instead of an exception.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Base64 decoding failed.");
            return Boolean.FALSE;
        }
        try {
            Signature signature1 = Signature.getInstance("SHA1withRSA");
            signature1.initVerify(publicKey);

            // Android's default charset is UTF-8, and these bytes must match exactly what was
            // signed.
            signature1.update(signedData.getBytes());
            if (!signature1.verify(signatureBytes)) {
                Log.w(TAG, "Signature verification failed...");
                return Boolean.FALSE;
            }
            return Boolean.TRUE;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            Log.e(TAG, "Invalid key specification.");
        } catch (SignatureException e) {
            Log.e(TAG, "Signature exception.");
        }
        // Invalid key and signature errors end here with false, so the result is never null.
        return Boolean.FALSE;
    }



}
