/*
 * Collects standalone helpers for coroutine flows and jobs, parcels, resources and interpolators,
 * list and string handling, duration packing, file deletion and a device identifier. Most
 * functions are independent. The flow helpers read kotlinx job state directly. launch forwards to
 * dispatchWithDefaults. loadInterpolatorCompat passes its XML parser to parseInterpolator, and
 * getDeviceId consults isEmulator. Shared mutable state is the deviceId cache, which getDeviceId
 * fills while it is null and reuses afterwards, and the pool of at most four objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("Async")

package app.util

import android.content.Context
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.util.TypedValue
import android.util.Xml
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.CycleInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

import androidx.fragment.app.Fragment

import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import app.usecase.DirectExecutorHolder
import app.usecase.Dispatcher
import app.usecase.RequestMatcher
import app.usecase.UseCaseCallback
import usecase.UseCase

import compat.VersionCheck
import androidx.core.util.Pools.SynchronizedPool as SizedPool
import kotlinx.coroutines.JobImpl as DefaultJob
import kotlinx.coroutines.CompletedExceptionally as FailedState
import kotlinx.coroutines.JobSupport.Finishing as FinishingState
import kotlinx.coroutines.Job.Key as JobKey
import kotlinx.coroutines.JobSupport as StatefulJob
import com.google.common.base.Predicate as ElementFilter
import kotlinx.coroutines.flow.Flow as AsyncFlow
import kotlinx.coroutines.flow.FlowCollector as AsyncFlowCollector
import androidx.vectordrawable.graphics.drawable.PathInterpolatorCompat
import kotlinx.coroutines.flow.internal.NULL
import kotlin.time.DurationUnit as TimeSpanUnit
import kotlin.time.convertDurationUnit

import kotlinx.coroutines.flow.internal.AbortFlowException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Cache read and written by getDeviceId under its lock; once non-null, later calls return it
 * without recomputing.
 */
@JvmField
var deviceId : String? = null


/**
 * Synchronized pool that retains at most four released instances; callers acquire and release
 * through it from any thread.
 */
@JvmField
val pool = SizedPool<Any>(4)


/**
 * A job with a null parent, so it is a root job that no outer job cancels.
 */
fun newEmptyScope(): DefaultJob = DefaultJob(null)

/**
 * Reads the int flag that writeNullableParcelable writes before the object: non-zero means an
 * object follows, zero means null. Reads must be in the same order as the writes.
 */
fun <T> Parcel.readNullableParcelable(creator : Parcelable.Creator<T>):T? =
             if (readInt() != 0)   creator.createFromParcel(this) else null


/**
 * Writes 1 and then the object, or just 0 for null, so readNullableParcelable can tell the two
 * cases apart; the object is written with flags 0.
 */
fun Parcel.writeNullableParcelable(parcelable: Parcelable?) {
    if (parcelable != null) {
        writeInt(1)
        parcelable.writeToParcel(this, 0)
    } else writeInt(0)
}


@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun addSuppressedCompat(e: Throwable, exception: Throwable) {

        // A throwable may not suppress itself, so identical instances are skipped.
        if (e !== exception) {
            val version: Int? = Build.VERSION.SDK_INT
            // Old runtimes lack Throwable.addSuppressed, so it is reached through reflection there
            if (version != null && version < 19) {
                // If no such method is found, method is null and nothing is recorded.
                val method = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }
                method?.invoke(e, exception)
            } else {
                (e as java.lang.Throwable).addSuppressed(exception)
            }

        }

    }


/**
 * Collects this flow into [collector] and returns the upstream failure, or null when the flow completed.
 * Failures thrown by [collector] itself, or caused by cancellation of the current job, are rethrown.
 */
suspend fun <T> AsyncFlow<T>.collectCatching(collector: AsyncFlowCollector<T>): Throwable? {
    // Holds whatever the downstream collector threw, so the outer catch can tell its own failure
    // apart from an upstream one.
    var fromDownstream: Throwable? = null
    try {
        collect(object : AsyncFlowCollector<T> {
            override suspend fun emit(value: T) {
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    fromDownstream = e
                    throw e
                }
            }
        })
    } catch (e: Throwable) {
        val downstream = fromDownstream
        // The collector's own exception came straight back out of collect, so it is rethrown
        // rather than returned as an upstream failure.
        if (downstream != null && downstream == e) {
            throw e
        }
        // If the current job is cancelling and e is its cancellation exception, the cancellation
        // must propagate instead of being reported as a flow failure.
        val job = coroutineContext[JobKey]
        if (job != null) {
            val statefulJob = job as StatefulJob
            val state = statefulJob.state
            if ((state is FailedState || state is FinishingState && state.isCancelling)
                && statefulJob.getCancellationException() == e
            ) {
                throw e
            }
        }
        // Only upstream threw, so the failure is handed back to the caller instead of thrown.
        if (downstream == null) {
            return e
        }
        // Both sides failed and the upstream side is only a cancellation, so the collector's real
        // error wins and carries the cancellation as suppressed.
        if (e is CancellationException) {
            addSuppressedCompat(downstream, e)
            throw downstream
        }
        // Otherwise the upstream error is thrown and keeps the collector's error as suppressed.
        addSuppressedCompat(e, downstream)
        throw e
    }
    return null
}


@Suppress("UNCHECKED_CAST")
suspend fun <T> AsyncFlow<T>.first() : T {
    // The sentinel distinguishes "nothing emitted" from an emitted null value, so a flow whose
    // first element is null still returns null.
    val none = NULL
    var result: Any? = none
    val collector = object : AsyncFlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            throw AbortFlowException(this) //not discover but throw
        }
    }
    try {
        collect(collector)
    } catch (e : AbortFlowException) {
        // An abort raised by a different collector, such as a nested first(), belongs to someone
        // else and must keep propagating.
        if (e.owner !== collector) {
            throw e
        }
    }
    if (result === none) {
        throw NoSuchElementException("Expected at least one element")
    }
    return result as T
}

/**
 * Throws the job's cancellation exception when this context holds a job that is no longer active.
 */
fun CoroutineContext.ensureActive() {
    val job = this[JobKey]
    if (job != null && !job.isActive) {
        // Assumes the job is a JobSupport instance, because the cancellation exception is read
        // through that class.
        throw (job as StatefulJob).getCancellationException()
    }
}


/**
 * Dispatches [useCase] with [matcher], leaving out the callback when bit 4 of [defaultMask] is set and using the
 * direct executor for the two executor arguments when bits 8 and 16 are set.
 */
fun Dispatcher.dispatchWithDefaults(
    useCase: UseCase,
    matcher: RequestMatcher,
    callback: UseCaseCallback?,
    defaultMask: Int
) {
    val actualCallback = if ((defaultMask and 4) != 0) null else callback
    // One direct executor instance is read once and fills either or both executor slots.
    val executor = DirectExecutorHolder.directExecutor
    execute(
        useCase,
        matcher,
        actualCallback,
        if ((defaultMask and 8) != 0) executor else null,
        if ((defaultMask and 0x10) != 0) executor else null
    )
}


/** [dispatchWithDefaults] under the name the counter's save (OnTapListener's onEvent) calls. */
fun launch(dispatcher: Dispatcher, useCase: UseCase, matcher: RequestMatcher, callback: UseCaseCallback?, defaultMask: Int) =
    dispatcher.dispatchWithDefaults(useCase, matcher, callback, defaultMask)



fun Resources.getFloatCompat(id: Int): Float {
    // API 29 added Resources.getFloat; on older versions the value is resolved through references
    // into a TypedValue and its float is read.
    return if (VersionCheck.isAtLeast(29)) {
        getFloat(id)
    } else TypedValue().also {
        getValue(id, it, true)
    }.float
}



@Throws(Resources.NotFoundException::class)
fun Context.loadInterpolatorCompat(id: Int): Interpolator? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        return AnimationUtils.loadInterpolator(this, id)
    }
    // Assigned only inside the try below, so the finally block closes a parser only when one was
    // actually obtained.
    var parser: XmlResourceParser? = null
    // Below Lollipop these three platform ids map to their androidx equivalents instead of being
    // parsed.
    if(id == android.R.interpolator.fast_out_linear_in)
        return FastOutLinearInInterpolator()
    else if(id == android.R.interpolator.fast_out_slow_in)
        return FastOutSlowInInterpolator()
    else if(id == android.R.interpolator.linear_out_slow_in)
        return LinearOutSlowInInterpolator()
    try {
        parser = resources.getAnimation(id)
        return parseInterpolator(parser)
    } catch (ex: XmlPullParserException) {
        // Parse and I/O failures are both reported as NotFoundException naming the id in hex, and
        // the original error is kept as the cause.
        val rnf = Resources.NotFoundException(
            "Can't load animation resource ID #0x" +
                    Integer.toHexString(id)
        )
        rnf.initCause(ex)
        throw rnf
    } catch (ex: IOException) {
        val rnf = Resources.NotFoundException(
            "Can't load animation resource ID #0x" +
                    Integer.toHexString(id)
        )
        rnf.initCause(ex)
        throw rnf
    } finally {
        parser?.close()
    }
}

/**
 * Reads elements until the end tag that closes the starting depth, or the end of the document.
 * Returns null if no start tag is met.
 */
fun Context.parseInterpolator(parser: XmlResourceParser): Interpolator? {
    var interpolator: Interpolator? = null
    val depth = parser.depth
    while (true) {
        val next = parser.next()
        if (next == XmlPullParser.END_TAG && parser.depth <= depth || next == XmlPullParser.END_DOCUMENT) {
            return interpolator
        }
        if (next != XmlPullParser.START_TAG) {
            continue
        }
        val attrs = Xml.asAttributeSet(parser)
        val name = parser.name
        // Each start tag replaces the previous result, so for sibling or nested tags the last one
        // read wins. An unknown tag name aborts with RuntimeException.
        interpolator = when (name) {
            "linearInterpolator" -> LinearInterpolator()
            "accelerateInterpolator" -> AccelerateInterpolator(
                this,
                attrs
            )
            "decelerateInterpolator" -> DecelerateInterpolator(
                this,
                attrs
            )
            "accelerateDecelerateInterpolator" -> AccelerateDecelerateInterpolator()
            "cycleInterpolator" -> CycleInterpolator(this, attrs)
            "anticipateInterpolator" -> AnticipateInterpolator(
                this, attrs
            )
            "overshootInterpolator" -> OvershootInterpolator(this, attrs)
            "anticipateOvershootInterpolator" -> AnticipateOvershootInterpolator(
                this, attrs
            )
            "bounceInterpolator" -> BounceInterpolator()
            "pathInterpolator" -> PathInterpolatorCompat(
                this,
                attrs,
                parser
            )
            else -> throw RuntimeException("Unknown interpolator name: " + parser.getName())
        }
    }
}



/**
 * A completed-exceptionally state becomes a failure carrying its cause. Any other value is cast
 * without checking, so a wrong type surfaces only when the value is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.unwrapResult(): Result<T> = when (this) {
    is FailedState -> Result.failure(cause)
    else -> Result.success(this as T)
}



/**
 * Starts an activity for result with the given request code and returns whether starting it succeeded.
 */
fun startActivityForResultSafely(requestCode: Int, fragment: Fragment, intent: Intent): Boolean {
    // runCatching turns any throwable, such as no activity handling the intent, into false.
    return runCatching { fragment.startActivityForResult(intent, requestCode) }.isSuccess
}

/** The same from an activity, as the FILE tab asks for a storage's access (the result reaches the activity). */
fun startActivityForResultSafely(requestCode: Int, activity: Activity, intent: Intent): Boolean {
    return runCatching { activity.startActivityForResult(intent, requestCode) }.isSuccess
}


/**
 * Walks downward so removals never shift indexes still to be visited. For example, with size 6,
 * fromIndex 1 and toIndex 3: indexes 5 and 4 are removed only if the filter matches, indexes 2 and
 * 1 are removed unconditionally, and indexes 3 and 0 are kept.
 */
fun MutableList<*>.removeMatchingInRange(filter: ElementFilter<Any?>, fromIndex: Int, toIndex: Int) {
    for (index in size - 1 downTo toIndex + 1) {
        if (filter.apply(get(index))) {
            removeAt(index)
        }
    }
    for (index in toIndex - 1 downTo fromIndex) {
        removeAt(index)
    }

}


fun String.concatWithColon(other: String?): String {
    // A null other is sized and appended as the text "null", so "a".concatWithColon(null) gives
    // "a:null".
    val sb = StringBuilder(this.length + 1 + other.toString().length)
    sb.append(this)
    sb.append(":")
    sb.append(other)
    return sb.toString()
}

/**
 * Each null part appears as "null", for example "a".joinWithColons(null, "c") gives "a:null:c".
 */
fun String.joinWithColons(middle: String?, end: String?): String {
    val sb = StringBuilder(this.length + 2 + middle.toString().length + end.toString().length)
    sb.append(this)
    sb.append(":")
    sb.append(middle)
    sb.append(":")
    sb.append(end)
    return sb.toString()
}

/**
 * True when both are the same reference, including both null, or when a non-null receiver equals
 * other by value.
 */
fun String?.equalsNullSafe(other: Any?) =
    this === other || this != null && this == other

/**
 * Packs [value] given in [unit] as nanoseconds shifted left by one, or, when the nanoseconds
 * would overflow, as clamped milliseconds shifted left by one with the lowest bit set.
 */
fun toDurationValue(value: Int, unit: TimeSpanUnit): Long {
    // Units up to seconds never overflow when an Int is converted to nanoseconds, so they take the
    // nanosecond form with lowest bit 0. For example, 3 seconds gives 3,000,000,000 ns, stored as
    // 6,000,000,000.
    return if (unit <= TimeSpanUnit.SECONDS) {
        convertDurationUnit(value.toLong(), unit, TimeSpanUnit.NANOSECONDS) shl 1
    } else {
        val longValue = value.toLong()
        // The bound in nanoseconds is converted into the caller's unit, so the range check is done
        // without first multiplying the value.
        val maxInUnit = convertDurationUnit(4611686018426999999L, TimeSpanUnit.NANOSECONDS, unit)
        if (longValue in -maxInUnit..maxInUnit) {
            convertDurationUnit(longValue, unit, TimeSpanUnit.NANOSECONDS) shl 1
        } else {
            // Out-of-range values fall back to milliseconds, clamped so that shifting left cannot
            // overflow. The added 1 marks the value as milliseconds rather than nanoseconds.
            val millis = TimeSpanUnit.MILLISECONDS.timeUnit.convert(longValue, unit.timeUnit)
                .coerceIn(-4611686018427387903L, 4611686018427387903L)
            (millis shl 1) + 1L
        }
    }
}


/**
Deletes every file below [file], or [file] itself when it is not a directory; directories are kept.
@return false if a directory could not be listed
 */
fun deleteFilesRecursively(file: File): Boolean {
    if (file.isDirectory) {
        val files = file.listFiles() ?: return false
        var result = true
        for (child in files) {
            // The recursive call comes first in the expression, so every child is visited even
            // after an earlier one has failed.
            result = deleteFilesRecursively(child) && result
        }
        return result
    }
    file.delete()
    return true
}


/**
 * Returns true if any one of the build-property checks matches; a real device matching any of them
 * is also reported as an emulator.
 */
fun isEmulator(): Boolean {
    return (Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("sdk_goog3")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
            || "google_sdk" == Build.PRODUCT)
}

@Synchronized
fun getDeviceId(context: Context): String? {
    if (deviceId == null) {
        val contentResolver = context.contentResolver
        val androidId: String? = if (contentResolver == null) {
            null
        } else {
            Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
        // A missing ANDROID_ID or an emulator yields the fixed text "emulator", so all such
        // devices share one id.
        val foundId = if (androidId == null || isEmulator()) {
            "emulator"
        } else {
            androidId
        }

        var hash = ""
        // Makes up to three attempts. Only NoSuchAlgorithmException causes a retry; success or an
        // ArithmeticException ends the loop with whatever hash holds at that point.
        for (i in 0..2) {
            try {
                val digest = MessageDigest.getInstance("MD5")
                digest.update(foundId.toByteArray(Charset.defaultCharset()))
                // Signum 1 keeps the digest positive, and %032X pads it to 32 uppercase hex
                // digits, so leading zero bytes are kept.
                val bigInt = BigInteger(1, digest.digest())
                hash = String.format("%032X", bigInt)
            } catch (e: NoSuchAlgorithmException) {
                continue
            } catch (ex: ArithmeticException) {
            }
            break
        }
        deviceId = hash
    }
    return deviceId
}
