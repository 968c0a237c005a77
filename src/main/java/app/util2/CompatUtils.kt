/*
 * Gathers static helpers that keep no state between calls: building channels from integer capacity
 * and overflow codes, checked casts and arity checks that throw ClassCastException, resource
 * lookups that try AppCompatResources before falling back to TypedArray, capacity growth,
 * single-or-list value accumulation, and resuming a continuation with a DispatchedTask's result.
 * The file-level Suppress lets these helpers reach internal members of kotlinx.coroutines and the
 * Kotlin runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.util2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel as ChannelFactory
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

object CompatUtils{
    @JvmField
    val reservedParamNames = arrayOf("firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "gbraid", "session_number", "session_id")
    @JvmField
    val reservedParamAliases = arrayOf("_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_gbraid", "_sno", "_sid")

    /**
     * Capacity -1 is the conflated mode; [onBufferOverflow] 1 is the default mode.
     */
    @Suppress("FunctionName")
    @JvmStatic
    fun <E> Channel(capacity: Int = 0, onBufferOverflow: Int = 1): BufferedChannel<E> =
        when (capacity) {
            // The overflow code picks BufferOverflow.values()[code - 1] (SUSPEND, DROP_OLDEST,
            // DROP_LATEST), so 3 gives DROP_LATEST; a code outside 1..3 throws
            // ArrayIndexOutOfBoundsException. Capacity 0 with code 1 makes a rendezvous channel,
            // and any other code makes a capacity-1 conflated channel.
            0 -> {
                if (onBufferOverflow == 1)
                    BufferedChannel(0, null)
                else
                    ConflatedBufferedChannel(1, BufferOverflow.values()[onBufferOverflow - 1], null)
            }
            -1 -> {
                // Conflated mode accepts only the default code and always keeps the newest element
                // by dropping the oldest.
                require(onBufferOverflow == 1) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null)
            }
            Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE, null) // ignores onBufferOverflow
            -2 -> {
                if (onBufferOverflow == 1) {
                    BufferedChannel(ChannelFactory.CHANNEL_DEFAULT_CAPACITY, null)
                } else {
                    ConflatedBufferedChannel(1, BufferOverflow.values()[onBufferOverflow - 1], null)
                }
            }
            else -> {
                if (onBufferOverflow == 1)
                    BufferedChannel(capacity, null)
                else
                    ConflatedBufferedChannel(capacity, BufferOverflow.values()[onBufferOverflow - 1], null)
            }
        }


    @JvmStatic
    fun ArrayList<*>.asMutableCollection(): MutableCollection<*> {
        // Mirrors Kotlin's checked cast to MutableCollection: an object that carries the read-only
        // marker without the mutable one fails, and anything else is returned unchanged.
        if (this is kotlin.jvm.internal.markers.KMappedMarker && this !is kotlin.jvm.internal.markers.KMutableCollection) {
            throwClassCast("kotlin.collections.MutableCollection")
        }
        return this
    }
    /**
     * Throws a [ClassCastException] unless [value] is null or a function of the given [arity].
     */
    @JvmStatic
    fun checkFunctionArity(arity: Int, value: Any?) {
        // For example, a two-argument lambda checked against arity 1 throws "… cannot be cast to
        // kotlin.jvm.functions.Function1", while null always passes.
        if (value != null && (value !is kotlin.Function<*> || value.arity != arity)) {
            value.throwClassCast("kotlin.jvm.functions.Function$arity")
        }
    }

    /**
     * FunctionBase reports its declared arity; any other object is matched to the first FunctionN
     * interface it implements, from 0 to 6, and otherwise gets -1, which no non-negative requested
     * arity matches.
     */
    private val kotlin.Function<*>.arity: Int get() = when (this) {
        is kotlin.jvm.internal.FunctionBase<*> -> this.arity
        is kotlin.jvm.functions.Function0<*> -> 0
        is kotlin.jvm.functions.Function1<*, *> -> 1
        is kotlin.jvm.functions.Function2<*, *, *> -> 2
        is kotlin.jvm.functions.Function3<*, *, *, *> -> 3
        is kotlin.jvm.functions.Function4<*, *, *, *, *> -> 4
        is kotlin.jvm.functions.Function5<*, *, *, *, *, *> -> 5
        is kotlin.jvm.functions.Function6<*, *, *, *, *, *, *> -> 6
        else -> -1
    }

    @JvmStatic
    fun checkNotNegative(name: String, value: Int) {
        // checkNotNegative("size", -3) throws IllegalArgumentException with "size cannot be
        // negative but was: -3"; zero passes.
        require(value >= 0){ "$name cannot be negative but was: $value".toString() }
    }

    @JvmStatic
    fun getColorStateListFromArray(context: Context, array: TypedArray, index: Int): ColorStateList? {
        // A resource id goes through AppCompatResources first; with no value, an id of 0 (such as
        // an inline color) or a null result, the TypedArray's own getColorStateList decides.
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resourceId)?.let {
                    return it
                }
            }
        }
        return array.getColorStateList(index)
    }

    @JvmStatic
    fun getColorStateListFromAttrs(context: Context, attrs: androidx.appcompat.widget.TintTypedArray, index: Int): ColorStateList? {
        // Same order as getColorStateListFromArray, read from a TintTypedArray instead.
        if (attrs.hasValue(index)) {
            val resourceId = attrs.getResourceId(index, 0);
            if (resourceId != 0) {
                androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resourceId)?.let {
                    return it
                }
            }
        }
        return attrs.getColorStateList(index)
    }

    @JvmStatic
    fun getDimensionPixelSize(
        context: Context,
        attributes: TypedArray,
        index: Int,
        defaultValue: Int
    ): Int {
        val value = TypedValue()
        // A theme attribute reference stores the referenced attribute id in value.data, so it is
        // resolved against the context theme; that array is recycled before returning, and
        // defaultValue applies when the theme does not define it.
        if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            val typedArray = context.theme.obtainStyledAttributes(
                intArrayOf(value.data)
            )
            val dimensionPixelSize = typedArray.getDimensionPixelSize(0, defaultValue)
            typedArray.recycle()
            return dimensionPixelSize
        }
        return attributes.getDimensionPixelSize(index, defaultValue)
    }

    @JvmStatic
    fun getDrawableFromArray(context: Context, array: TypedArray, index: Int): Drawable? {
        // Same fallback order as the color helpers: AppCompatResources for a non-zero resource id,
        // otherwise the TypedArray's drawable.
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resourceId)?.let { return it }
            }
        }
        return array.getDrawable(index)
    }

    @JvmStatic
    fun Int.isBufferMode(): Boolean = this == 1 || this == 2

    @JvmStatic
    fun Context.isLargeFontScale(): Boolean = resources.configuration.fontScale >= 1.3f

    @JvmStatic
    fun growCapacity(capacity: Int): Int {
        // Negatives come back unchanged and 0 to 2 grow by one (2 gives 3). From 3 up to 2^30,
        // capacity / 0.75 + 1 is truncated, so 12 gives 17, whose 0.75 share (12.75) still covers
        // 12. From 2^30 on, the result is Integer.MAX_VALUE.
        var newCapacity = capacity
        if (newCapacity < 0)
            return newCapacity
        newCapacity = if (newCapacity < 3)
            newCapacity + 1
        else {
            if (newCapacity < 1 shl 30)
                (newCapacity / 0.75f + 1.0f).toInt()
            else
                Integer.MAX_VALUE
        }
        return newCapacity
    }

    @JvmStatic
    fun appendValue(cur: Any?, value: Any?): Any? {
        // Null becomes value itself, an ArrayList gets value added in place, and any other object
        // starts a new list: "a" then "b" gives ["a","b"], and "c" is added to that same list. A
        // value that is itself an ArrayList is treated as the list.
        val result: Any? = if (cur == null)
            value
        else if (cur is ArrayList<*>)
            (cur as ArrayList<Any?>).apply { add(value) }
        else
            ArrayList<Any?>(4).apply {
                add(cur)
                add(value)
            }
        return result
    }
    /**
     * Resumes [taskContext] with the task's current result, restoring the thread context afterwards when [isResume] is set.
     */
    @JvmStatic
    fun DispatchedTask<Any?>.resumeCoroutine(taskContext: Continuation<Any?>, isResume: Boolean) {
        // takeState reads the task's state once; an exceptional state becomes Result.failure, and
        // anything else is unwrapped as success.
        val state = takeState()
        val exception = getExceptionalResult(state)
        val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<Any?>(state))
        if (isResume) {
            // With isResume set, taskContext must be a DispatchedContinuation, or this cast throws
            // ClassCastException.
            val dc = taskContext as DispatchedContinuation<Any?>
            val delegate = dc.continuation
            val context = delegate.context
            // Installs the context's thread-local elements and returns the previous values for the
            // restore; NO_THREAD_ELEMENTS means nothing was installed, so no undispatched
            // completion is looked up.
            val oldValue = updateThreadContext(context, dc.countOrElement)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                delegate.updateUndispatchedCompletion(context, oldValue)
            } else null
            try {
                delegate.resumeWith(result)
            }
            finally {
                // This runs in finally so the context is put back even when resuming throws. It is
                // skipped only when undispatchedCompletion exists and its clearThreadContext() returns false.
                if (undispatchedCompletion === null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        }
        else {
            // Without isResume, the result goes straight to taskContext and the thread context is
            // left untouched.
            taskContext.resumeWith(result)
        }
    }

    @JvmStatic
    fun Any?.throwClassCast(castTo: String): Nothing {
        // A null receiver is reported by the word null, as in "null cannot be cast to
        // kotlin.collections.MutableCollection".
        val fromType = this?.javaClass?.name ?: "null"
        val e = ClassCastException("$fromType cannot be cast to $castTo")
        range.Checks.sanitizeStackTrace(CompatUtils::class.java.name, e)
        throw e
    }

    @JvmStatic
    fun LinkedHashMap<*,*>.singletonFirst(): Map<*,*> = with(entries.iterator().next()) { Collections.singletonMap(key, value) }

    @JvmStatic
    fun Any?.requireNonNullProvider() {
        // Returns quietly for any non-null receiver and throws NullPointerException for null.
        if (this == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
