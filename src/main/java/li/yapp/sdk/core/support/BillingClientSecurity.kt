/*
 * Verifies purchase signatures for BillingClientMapper. The Base64 key is decoded into an RSA
 * public key, the Base64 signature is decoded to bytes, and the purchase JSON's UTF-8 bytes are
 * checked against them. Every bad input is logged and answers false. A runtime that lacks an
 * algorithm is the one exception: that is thrown as IllegalStateException.
 */
package li.yapp.sdk.core.support

import android.util.Base64
import android.util.Log
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Checks that a purchase's JSON was signed by the store, with the app's RSA public key that Play
 * Console gives (Base64 of the X.509 encoding).
 */
class BillingClientSecurity {

    /**
     * True when [signature] (Base64) is the store's SHA1withRSA signature of [signedData] under
     * [base64PublicKey]. Anything malformed (key, signature or empty data) verifies false.
     */
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) {
            Log.w(TAG, "Purchase verification failed: missing data.")
            return false
        }
        // The key is decoded and parsed again on every call, and a key that does not parse ends
        // here as false.
        val key = generatePublicKey(base64PublicKey) ?: return false
        return verify(key, signedData, signature)
    }

    private fun generatePublicKey(encodedPublicKey: String): PublicKey? {
        return try {
            // Characters outside the Base64 alphabet make decode throw IllegalArgumentException,
            // which is caught below as a bad key.
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            // RSA is part of every Java runtime; its absence is not a bad key.
            throw IllegalStateException(e)
        } catch (e: InvalidKeySpecException) {
            Log.w(TAG, "Invalid public key.", e)
            null
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "Public key is not Base64.", e)
            null
        }
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "Signature is not Base64.")
            return false
        }
        return try {
            val verifier = Signature.getInstance(SIGNATURE_ALGORITHM)
            verifier.initVerify(publicKey)
            // The bytes must match exactly those the store signed, so the JSON is encoded as UTF-8
            // unchanged; any altered character makes verify answer false.
            verifier.update(signedData.toByteArray(Charsets.UTF_8))
            verifier.verify(signatureBytes).also {
                if (!it) Log.w(TAG, "Signature verification failed.")
            }
        } catch (e: NoSuchAlgorithmException) {
            // A missing signature algorithm is a fault of the runtime, not of the purchase, so it
            // is thrown rather than answered as false.
            throw IllegalStateException(e)
        } catch (e: InvalidKeyException) {
            Log.w(TAG, "Invalid public key.", e)
            false
        } catch (e: SignatureException) {
            Log.w(TAG, "Signature exception.", e)
            false
        }
    }

    private companion object {
        const val TAG = "BillingClientSecurity"
        const val KEY_FACTORY_ALGORITHM = "RSA"
        const val SIGNATURE_ALGORITHM = "SHA1withRSA"
    }
}
