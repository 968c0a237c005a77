/*
 * Reports storage space, holds a byte range or window, tracks a seek offset, or times screen
 * engagement, depending on which constructor built the object. All four roles share the same two
 * Long fields and two untyped fields. Each method casts source and delegate to the types its
 * matching constructor stored there, so a method works only on objects built by that constructor.
 * For storage, total and free are byte counts. For ranges they are start and end positions, and
 * for engagement they are elapsed-time stamps.
 */
package app.storage

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.StatFs
import android.os.SystemClock
import android.os.storage.StorageManager

import analytics.AnalyticsModule
import analytics.AnalyticsService
import analytics.AnalyticsUtils
import analytics.DelayedTask
import analytics.EngagementTask
import analytics.Flags

import checks.Conditions

import com.dravavel.fileall.FileAll
import com.google.android.gms.internal.ads.e0_2
import com.google.android.gms.internal.ads.fv0
import com.google.android.gms.internal.ads.i0_2
import com.google.android.gms.internal.ads.j0_2
import com.google.android.gms.internal.ads.lo1
import com.google.android.gms.internal.ads.p0_2
import com.google.android.gms.internal.ads.u3_2
import com.google.android.gms.internal.ads.z50
import com.google.android.gms.internal.measurement.b9_2
import com.google.android.gms.internal.measurement.c9_2

import compat.VersionCheck

import core.App
import app.injection.CrashReporter

import util.FileUtils

import segments.Segment

import volumes.StorageVolumeUtils

import java.io.IOException

class UsageTracker : u3_2 {
    @JvmField
    var total: Long = 0
    @JvmField
    var free: Long = 0
    @JvmField
    var source: Any? = null
    @JvmField
    var delegate: Any? = null

    /**
     * Storage mode: the crash reporter goes in delegate so that unexpected volume-lookup
     * exceptions can be reported.
     */
    constructor(storageInfo: StorageRootInfo) {
        val application = FileAll.instance
        val crashlytics = App.get().crashReporter.value as CrashReporter
        source = storageInfo
        delegate = crashlytics
    }

    fun updateStorageStats(context : Context) {
        when {
            // From API 26, internal storage is read through StorageStatsManager, and other
            // StorageRoot roots fall back to StatFs.
            VersionCheck.isAtLeast(Build.VERSION_CODES.O) -> {
                val ssm = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                val root = source as StorageRootInfo?
                if (root is InternalStorage) {
                    try {
                        StorageVolumeUtils.getVolumeForFile(storageManager, root.getFile())
                    } catch (e: IOException) {
                    } catch (e: IllegalArgumentException) {
                    } catch (e: Exception) {
                        (delegate as CrashReporter).report(e)
                    }
                    // UUID_DEFAULT names the primary internal volume, whatever file the root
                    // wraps.
                    val uuid = StorageManager.UUID_DEFAULT
                    // If getTotalBytes throws, both fields keep their old values. If only
                    // getFreeBytes throws, total is new and free is stale.
                    try {
                        total = ssm.getTotalBytes(uuid)
                        free = ssm.getFreeBytes(uuid)
                    } catch (e: IOException) {
                    }
                } else if (root is StorageRoot) {
                    readStatFsSpace()
                }
            }
            // Covers API 18 to 25, since StatFs.getTotalBytes exists from API 18.
            VersionCheck.isAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR2) -> {
                readStatFsSpace()
            }
            else -> {
                val file = (source as StorageRootInfo).getFile()
                if (!FileUtils.isExcludedPath(file)) {
                    total = file.totalSpace
                    free = file.usableSpace
                }
            }
        }
    }

    /** Reads the root's total and free bytes again (updateStorageStats). */
    fun refresh(context: Context) {
        updateStorageStats(context)
    }

     fun readStatFsSpace() {

         val backingFile = (source as StorageRootInfo).getFile()

        if (FileUtils.isExcludedPath(backingFile)) {
            return
        }

        // The last path that StatFs accepts wins
        val paths = arrayOf(backingFile.path, backingFile.absolutePath)
        // If StatFs rejects both paths, statFs stays null and total keeps its old value, while
        // free is still updated from usableSpace.
        var statFs: StatFs? = null
        for (i in paths.indices) {
            val path = paths[i]
            try {
                statFs = StatFs(path)
            } catch (e: java.lang.Exception) {
            }
        }

        if (statFs != null) { total = statFs.totalBytes}
        free = backingFile.usableSpace
    }

    /**
     * Range mode requires that no source is set. For example, size 100 at 4000 gives total 4000
     * and free 4100.
     */
    fun setRange(size : Int, startingPosition : Long) {
        Conditions.check(source == null)

        total = startingPosition
        free = size + startingPosition
    }

    /**
     * The window is always 65536 bytes, whatever size is passed. For example, a start of 4000
     * gives an end of 69536.
     */
    fun setWindow(size: Int, startingPosition: Long) {
        check(source == null)

        total = startingPosition
        free = startingPosition + 65536L
    }
     /**
      * Returns j's distance from the start, truncated to Int. For example, total 4000 and j 4100
      * give 100. The cast throws unless source is an lo1.
      */
     fun toIndex(j: Long): Int {
        val v = j - total

        source as lo1

        return v.toInt()
    }
     /**
      * Adds the segment's own offset. For example, total 4000, j 4100 and offset 16 give 116.
      */
     fun offsetOf(j: Long): Int {
        return (j - total).toInt() + (source as Segment).offset
    }
    /**
     * A value of -1 in total and free marks them unset. e() refuses to run while total is -1.
     */
    constructor(std: j0_2, file: z50) {
        source = std
        delegate = file
        total = -1
        free = -1
    }
    /**
     * Throws IllegalStateException until total has been given a real value.
     */
    override fun e(): p0_2 {
        check(total != -1L)
        return i0_2(source as j0_2, total, 0)
    }

    /**
     * Stores in free the entry of the delegate's LongArray at the index that fv0.m returns for j.
     */
    override fun b(j: Long) {
        val offsets = (delegate as z50).B as LongArray
        free = offsets[fv0.m(offsets, j, true)]
    }

    /**
     * Consumes free once. For example, free 10 returns -12 and resets free to -1, so the next call
     * returns -1 until b sets it again. A free of 0 gives -2, which stays distinct from -1.
     */
    override fun a(std: e0_2): Long {
        val offset = free
        return if (offset >= 0) {
            free = -1
            -(offset + 2)
        } else -1
    }

     /**
      * g is an elapsed-time stamp. Returns false only when z is false and the exposure since total
      * is under 1000 ms.
      */
     fun recordEngagement(g: Long, z: Boolean, force: Boolean): Boolean {
        (delegate as AnalyticsModule).assertWorkerThread()
        (delegate as AnalyticsModule).assertInitialized()

        c9_2.B.get() as b9_2
        // The wall-clock last-engagement time is stored unless the SCREEN_ENGAGEMENT flag is on
        // and the service is disabled.
        if (!(delegate as AnalyticsModule).config().getFlag(null, Flags.SCREEN_ENGAGEMENT) ||
            ((delegate as AnalyticsModule).service as AnalyticsService).isEnabled()) {
            val p = (delegate as AnalyticsModule).prefs()
            p.lastEngagement.set(System.currentTimeMillis())
        }

        var j2 = g - total
        // For example, total 5000 and g 5600 give 600, which is dropped unless z is true.
        if (!z && j2 < 1000) {
            (delegate as AnalyticsModule).logger().verbose.log(j2, "Screen exposed for less than 1000 ms. Event not sent. time")
            return false
        }
        // Unforced, the reported time runs from free, the last counted point, and free advances to
        // g. Forced, the time since total is kept and free is left unchanged.
        if (!force) {
            j2 = g - free
            free = g
        }

        (delegate as AnalyticsModule).logger()
            .verbose.log(j2, "Recording user engagement, ms")
        val bundle = Bundle()
        bundle.putLong("_et", j2)

        val v = !(delegate as AnalyticsModule).config().isDisabled()

        AnalyticsUtils.putScreenParams((delegate as AnalyticsModule).screens().current(v), bundle, true)

        // A forced call logs nothing, yet it still resets total and the delayed task below.
        if (!force) {
            (delegate as AnalyticsModule).events().logEvent("auto", "_e", bundle)
        }
        // Starts a new exposure at g and pushes the delayed task back to one hour (3600000 ms)
        // from now.
        total = g
        (source as DelayedTask).cancel()
        (source as DelayedTask).schedule(3600000L)
        return true
    }

    /**
     * Engagement mode: both stamps start at the same elapsedRealtime, so the first interval is
     * counted from construction.
     */
    constructor(host: AnalyticsModule) {
        delegate = host
        source = EngagementTask(this, host.service as AnalyticsService, 1)
        total = SystemClock.elapsedRealtime()
        free = total
    }

    /**
     * Mode 3 selects the fixed 65536-byte window, and any other mode selects a range of size
     * bytes.
     */
    constructor(size: Int, mode: Int, startingPosition: Long) {
        if (mode != 3) {
            setRange(size, startingPosition)
        } else {
            setWindow(65536, startingPosition)
        }
    }
}
