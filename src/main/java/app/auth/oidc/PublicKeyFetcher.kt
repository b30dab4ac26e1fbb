/*
 * Fetches a JSON key set from openIdKeyUrl on whichever thread runs it and stores the string found
 * under kid in the shared result holder. It then signals condition while holding lock, so a thread
 * waiting on that condition can go on to read result.
 */
package app.auth.oidc

import android.util.Log

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.internal.Ref

import org.json.JSONObject

class PublicKeyFetcher(
    val openIdKeyUrl: URL,
    val result: Ref.ObjectRef<String?>,
    val kid: String,
    val lock: ReentrantLock,
    val condition: Condition
) : Runnable {
    override fun run() {
        val connection = openIdKeyUrl.openConnection() as HttpURLConnection

        try {
            val scanner: String = connection.getInputStream().bufferedReader().readText()
            connection.inputStream.close()
            val jwks = JSONObject(scanner)
            // optString gives an empty string when kid is absent, and any exception leaves result
            // as it was.
            result.element = jwks.optString(kid)
        } catch(e: Exception) {
            Log.d(PublicKeyFetcher::class.java.getName(), e.message ?: "Error getting public key")
        } finally {
            connection.disconnect()
            // Wake up the thread waiting for the key lookup to finish.
            lock.lock()

            try {
                condition.signal()
            } finally {
                lock.unlock()
            }

        }
    }
}
