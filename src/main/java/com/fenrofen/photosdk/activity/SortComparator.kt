/*
 * Compares either two files, by delegating to MyPhotoAlbumActivity for kind 0, or two
 * InstrumentData values through a for any other kind.
 */
package com.fenrofen.photosdk.activity

import com.facebook.internal.instrument.InstrumentData
import instrument.InstrumentReporter
import shield.CrashGuard
import java.io.File

class SortComparator(@JvmField val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        when (kind) {
            0 -> return MyPhotoAlbumActivity.compareFiles((o1 as File), (o2 as File))
            else -> {
                val a = o1 as InstrumentData
                val b = o2 as InstrumentData
                // The comparison is guarded so a failing report never breaks the sort
                if (!CrashGuard.isCrashing(InstrumentReporter::class.java)) {
                    try {
                        return a.a(b)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(InstrumentReporter::class.java, e)
                    }
                }
                // Reached when the guard reports a crash state or when the call to a throws, so
                // such pairs compare as equal.
                return 0
            }
        }
    }

}
