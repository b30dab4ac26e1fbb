package app.util.text

import java.io.EOFException

import okio.Buffer

/**
 * Looks at up to the first 64 bytes (at most 16 code points) and reports
 * whether they read as text rather than binary data.
 */
fun Buffer.isPrintableText(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = this.size
        // Copies rather than reads, so the caller's buffer keeps every byte and its read position.
        this.copyTo(prefix, 0, if (byteCount > 64) 64 else byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) break
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
