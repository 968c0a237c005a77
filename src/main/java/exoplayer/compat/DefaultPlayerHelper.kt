/*
 * Implements several player, preference, view-model and metadata interfaces in one open class, and
 * most of its overrides do nothing, return a fixed value or throw. Its DRM methods refuse to open
 * sessions, its sample-stream methods give the same read result every time, and its
 * track-selection factory chooses a fixed or adaptive selection for each renderer. Companion
 * helpers bind SQLite arguments, rebuild a SavedStateHandle from a Bundle and compare
 * parenthesized strings. setViewFrame and setViewFlags reach into View through reflection and
 * cache each lookup in companion fields shared by all instances. The two matrix methods walk up
 * the parent chain to map coordinates between a view and its ancestors.
 */
package exoplayer.compat

import android.graphics.Matrix
import android.media.MediaDrmException
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.TextUtils
import android.text.method.KeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.x0_2
import androidx.lifecycle.ViewModelProvider
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.google.android.exoplayer2.upstream.BandwidthMeter as Estimator
import callbacks.EventSink
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.AdaptationCheckpoint
import com.dravavel.fileall.R
import com.google.android.exoplayer2.FormatHolder as FormatSlot
import com.google.android.exoplayer2.metadata.MetadataDecoder as MetadataReader
import com.google.android.exoplayer2.decoder.DecoderInputBuffer as InputBuffer
import com.google.android.exoplayer2.drm.ExoMediaDrm as MediaDrmBridge
import com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest as Result
import com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest as Session
import com.google.android.exoplayer2.Format as TrackFormat
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import app.metadata.MetadataDecoders
import modelextras.Extras
import com.google.android.exoplayer2.analytics.PlayerId as Notifier
import com.google.android.exoplayer2.source.SampleStream as SampleInput
import retained.RetainedViewModel
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder as SpliceDecoder
import androidx.sqlite.db.SupportSQLiteProgram as Statement
import com.google.android.exoplayer2.metadata.icy.IcyDecoder as StreamTitleDecoder
import androidx.preference.Preference.SummaryProvider
import com.google.android.exoplayer2.metadata.id3.Id3Decoder as TagDecoder
import trackselect.AdaptiveSelection
import com.google.android.exoplayer2.trackselection.FixedTrackSelection as FixedSelection
import com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition as RendererConfig
import com.google.android.exoplayer2.trackselection.ExoTrackSelection as TrackPick
import com.google.android.exoplayer2.trackselection.ExoTrackSelection.Factory as TrackPickFactory
import updates.UpdateListener

open class DefaultPlayerHelper : EventSink, SummaryProvider<Preference>, SampleInput, MediaDrmBridge, ViewModelProvider.Factory, TrackPickFactory, MetadataDecoders, UpdateListener {
    companion object {
        @JvmField
        var instance: DefaultPlayerHelper? = null

        /**
         * Reflective handle to View's declared setFrame(int, int, int, int), filled on the first
         * setViewFrame call; it stays null when the lookup fails.
         */
        @JvmField
        var setFrameMethod: Method? = null

        /**
         * Set after the first lookup attempt whether or not it succeeded, so a missing method is
         * searched for only once per process.
         */
        @JvmField
        var setFrameLookedUp = false

        /**
         * Reflective handle to View's mViewFlags field, filled on the first setViewFlags call; it
         * stays null when the field is not found.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Set after the first field lookup, success or not, so a failed lookup is never repeated.
         */
        @JvmField
        var viewFlagsLookedUp = false

        // True when both are equal or current is value wrapped in one pair of outer parentheses
        @JvmStatic
        fun matchesParenthesized(current: String, value: String?): Boolean {
            // An exact match wins at once; a null value can only be matched this way, and it never
            // is, because current is non-null.
            if (current == value) {
                return true
            }

            val optionLength = current.length

            // An empty current could only have matched an empty value in the equality check above.
            if (optionLength == 0) {
                return false
            }

            // depth counts the parentheses currently open while the string is scanned left to
            // right.
            var depth = 0
            var index = 0

            while (index < optionLength) {
                val char = current[index]

                // A string that does not begin with '(' fails at once, so "a(b)" is rejected.
                if (index == 0 && char != '(') {
                    return false
                }

                if (char == '(') {
                    depth++
                } else if (char == ')') {
                    depth--

                    if (depth == 0 && index != optionLength - 1) {
                        return false
                    }
                }

                index++
            }

            // Unbalanced input such as "((a)" ends with depth 1 and fails. Otherwise the inner
            // text is trimmed and compared, so "( abc )" matches "abc", but "((abc))" does not,
            // because its inner text is "(abc)".
            return depth == 0 && current.substring(1, optionLength - 1).trim() == value
        }

        @JvmStatic
        fun getDefaultInstance(): x0_2 {
            // Creates the shared x0_2 object on first use and keeps it in x0_2.C, so later calls
            // return the same object.
            if (x0_2.C == null) {
                x0_2.C = x0_2()
            }
            return x0_2.C!!
        }

        @JvmStatic
        fun bindArgs(
            statement: Statement,
            bindArgs: Array<Any?>?
        ) {
            // A null array means there is nothing to bind, and the statement is left untouched.
            if (bindArgs == null) {
                return
            }

            val size = bindArgs.size

            val argsLocal = bindArgs

            for (i in 0 until size) {
                // SQLite parameters are 1-based, so element 0 binds to index 1.
                val index = i + 1
                val bindArg = argsLocal[i]
                when (bindArg) {
                    // Int, Short, Byte and Boolean are widened to long (true becomes 1, false
                    // becomes 0), and Float is widened to double. Any other type throws
                    // IllegalArgumentException, and the arguments before it stay bound.
                    null -> statement.bindNull(index)
                    is Long -> statement.bindLong(index, bindArg)
                    is Double -> statement.bindDouble(index, bindArg)
                    is String -> statement.bindString(index, bindArg)
                    is ByteArray -> statement.bindBlob(index, bindArg)
                    is Float -> statement.bindDouble(index, bindArg.toDouble())
                    is Int -> statement.bindLong(index, bindArg.toLong())
                    is Boolean -> statement.bindLong(index, (if (bindArg) 1 else 0).toLong())
                    is Short -> statement.bindLong(index, bindArg.toLong())
                    is Byte -> statement.bindLong(index, bindArg.toLong())
                    else ->
                        throw IllegalArgumentException(
                            "Cannot bind ${bindArg} at index $index Supported types: Null," +
                                " ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                }
            }
        }

        @JvmStatic
        fun restoreState(
            inState: Bundle?,
            defaultState: Bundle?
        ): SavedStateHandle {
            // With no saved state, the handle starts from a copy of defaultState's entries, or
            // starts empty when defaultState is null too.
            if (inState == null) {
                if (defaultState == null) {
                    return SavedStateHandle()
                }
                val state: MutableMap<String, Any?> = HashMap()
                for (key in defaultState.keySet()) {
                    state[key] = defaultState[key]
                }
                return SavedStateHandle(state)
            }
            // Saved state must hold two parallel lists under "keys" and "values"; a missing list
            // or a size mismatch throws IllegalStateException, and defaultState is ignored on this
            // path.
            val keys =
                inState.getParcelableArrayList<Parcelable>("keys")
            val values =
                inState.getParcelableArrayList<Parcelable>("values")
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid " + "bundle passed as restored state")
            }
            // LinkedHashMap keeps the saved order. Each key is cast to String, so a key of any
            // other type throws ClassCastException.
            val state: MutableMap<String, Any?> = LinkedHashMap()
            val size = keys.size
            for (i in 0 until size) {
                state[keys[i] as String] = values[i]
            }
            return SavedStateHandle(state)
        }
    }

    override fun release() {}

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Key, provisioning and crypto operations are not supported here; each of them throws
     * IllegalStateException.
     */
    override fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    override fun readData(
        formatHolder: FormatSlot,
        buffer: InputBuffer,
        readFlags: Int
    ): Int {
        // Every read sets flag 4 on the buffer and returns -4; it leaves formatHolder alone and
        // ignores readFlags.
        buffer.setFlags(4)
        return -4
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and a RetainedViewModel is returned for any requested type.
        // Because the cast to T is unchecked, a caller that asked for another type fails only
        // where it uses the result as T.
        return RetainedViewModel() as T
    }

    override fun queryKeyStatus(sessionId: ByteArray): Map<String, String> {
        throw IllegalStateException()
    }

    /**
     * extras and modelClass are ignored: every request yields a new RetainedViewModel through create.
     */
    @Suppress("UNCHECKED_CAST")
    fun g(modelClass: Class<*>, extras: Extras): ViewModel {
        return create(modelClass as Class<ViewModel>)
    }

    override fun closeSession(sessionId: ByteArray) {
    }

    override fun setPlayerIdForSession(sessionId: ByteArray, notifier: Notifier) {
    }

    override fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray? {
        throw IllegalStateException()
    }

    override fun getProvisionRequest(): Session {
        throw IllegalStateException()
    }

    override fun provideProvisionResponse(response: ByteArray) {
        throw IllegalStateException()
    }

    override fun getKeyRequest(scope: ByteArray, schemeData: List<com.google.android.exoplayer2.drm.DrmInitData.SchemeData>?, keyType: Int, parameters: HashMap<String, String>?): Result {
        throw IllegalStateException()
    }

    override fun getCryptoType(): Int {
        return 1
    }

    override fun maybeThrowError() {
    }

    /**
     * Assumes pref is a ListPreference; any other type throws ClassCastException. The summary is
     * the selected entry, or the not_set string when the entry is null or empty.
     */
    override fun provideSummary(pref: Preference): CharSequence? {
        val listPreference = pref as ListPreference
        return if (TextUtils.isEmpty(listPreference.entry)) listPreference.context.getString(
            R.string.not_set) else listPreference.entry
    }

    override fun onMediaUpdate(value: android.support.v4.media.v_2) {
    }

    override fun onEvent(code: Int, payload: Any?) {
        if (code == 6 || code == 7 || code == 8) {
            val error = payload as Throwable?
        }
    }

    override fun onReset() {
    }

    /**
     * Reports that no samples were skipped, whatever positionUs is.
     */
    override fun skipData(positionUs: Long): Int {
        return 0
    }

    override fun createCryptoConfig(sessionId: ByteArray): com.google.android.exoplayer2.decoder.CryptoConfig {
        throw IllegalStateException()
    }

    override fun requiresSecureDecoder(sessionId: ByteArray, mimeType: String): Boolean {
        throw IllegalStateException()
    }

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        // Opening a session always fails, and it fails with the checked MediaDrmException rather
        // than the IllegalStateException thrown by the other session operations.
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    /**
     * Builds one selection slot for each renderer definition, in the same order, and leaves the
     * slot null for a null definition or one with no tracks.
     */
    fun createTrackSelections(
        rendererConfigurations: Array<RendererConfig?>,
        allocator: Estimator?
    ): Array<TrackPick?> {
        // Checkpoint lists are computed for all definitions up front and then read back by the
        // same index i.
        val trackIndices =
            AdaptiveSelection.checkpointsFor(rendererConfigurations)
        val trackSelections = arrayOfNulls<TrackPick>(rendererConfigurations.size)

        for (i in rendererConfigurations.indices) {
            val configuration = rendererConfigurations[i]

            if (configuration == null || configuration.tracks.isEmpty()) {
                continue
            }

            // A single track gets a FixedSelection, and two or more tracks get an
            // AdaptiveSelection with the fixed arguments 10000 and 25000. For example, definitions
            // [null, 1 track, 3 tracks] give [null, FixedSelection, AdaptiveSelection].
            trackSelections[i] =
                if (configuration.tracks.size == 1) FixedSelection(
                    configuration.group,
                    configuration.tracks[0],
                    configuration.type
                ) else AdaptiveSelection(configuration.group,
                    configuration.tracks,
                    configuration.type,
                    10000,
                    25000,
                    trackIndices[i] as List<AdaptationCheckpoint>
                )
        }

        return trackSelections
    }

    fun applyFlingCorrection(
        currX: Float,
        currY: Float,
        flingVelocityX: Float,
        tracker: Tracker
    ) {
        tracker.addPoint(currX, 0f)
    }

    fun applyKeyListener(superListener: KeyListener): KeyListener {
        return superListener
    }

    fun refresh() {}

    fun handleSpannable(spannable: Spannable): Boolean {
        return false
    }

    /**
     * Hands back the same connection and leaves outAttrs unchanged.
     */
    fun wrapInputConnection(
        inputConnection: InputConnection?,
        outAttrs: EditorInfo?
    ): InputConnection? {
        return inputConnection
    }

    fun onPageVisibilityChanged(visible: Boolean) {}

    /**
     * Calls View's declared setFrame through reflection and does nothing if the lookup failed. An
     * IllegalAccessException is swallowed, and an exception thrown inside setFrame is rethrown as
     * a RuntimeException that wraps the original cause.
     */
    fun setViewFrame(
        view: View, left: Int, top: Int,
        right: Int, bottom: Int
    ) {
        if (!setFrameLookedUp) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame", *arrayOf<Class<*>?>(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                ))
                // setAccessible is needed because the method is looked up with getDeclaredMethod
                // and is not public.
                setFrameMethod?.setAccessible(true)
            } catch (t: NoSuchMethodException) {
                // ignore exception
            }
            setFrameLookedUp = true
        }
        if (setFrameMethod != null) {
            try {
                setFrameMethod?.invoke(view, left, top, right, bottom)
            } catch (ignored: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Rewrites View's private mViewFlags field and skips the write if the field could not be found
     * or read.
     */
    fun setViewFlags(view: View, flags: Int) {
        if (!viewFlagsLookedUp) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.setAccessible(true)
            } catch (t: NoSuchFieldException) {
                // ignore exception
            }
            viewFlagsLookedUp = true
        }
        if (viewFlagsField != null) {
            try {
                val viewFlags = viewFlagsField?.getInt(view)
                // Clears the bits in 0xC and then ORs in flags. For example, a stored 0x1F with
                // flags 0x4 becomes 0x13 | 0x4 = 0x17; any bits of flags outside 0xC are added as
                // well.
                viewFlagsField?.setInt(view, viewFlags!! and 0xC.inv() or
                        flags)
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    fun clear() {}

    fun isMetadataMimeType(mimeType: TrackFormat): Boolean {
        val sampleMimeType =
            mimeType.sampleMimeType
        // True only for the five sample MIME types that createDecoder maps; a format whose
        // sampleMimeType is null gives false.
        return "application/id3" == sampleMimeType || "application/x-emsg" == sampleMimeType || "application/x-scte35" == sampleMimeType || "application/x-icy" == sampleMimeType || "application/vnd.dvb.ait" == sampleMimeType
    }

    fun createDecoder(format: TrackFormat): MetadataReader {
        val mimeType = format.sampleMimeType
        // Builds a new decoder for each call. Any MIME type not listed, including null, throws
        // IllegalArgumentException.
        return when (mimeType) {
            "application/vnd.dvb.ait" -> AppInfoTableDecoder()
            "application/x-icy" -> StreamTitleDecoder()
            "application/id3" -> TagDecoder(null)
            "application/x-emsg" -> EventMessageDecoder()
            "application/x-scte35" -> SpliceDecoder()
            else -> throw IllegalArgumentException(("Attempted to create decoder for unsupported MIME type: " + mimeType))
        }
    }

    /**
     * Builds a matrix that maps points from view's local coordinates into the space its topmost
     * View ancestor is laid out in. The recursion runs first because pre-operations apply in
     * reverse, so the parent's transform ends up applied last. At each level the matrix takes the
     * parent's negative scroll, the view's left and top, and the view's own matrix when that is
     * not identity.
     */
    fun preTransformMatrix(view: View, matrix: Matrix) {
        val parent = view.parent
        if (parent is View) {
            val viewParent = parent as View
            preTransformMatrix(viewParent, matrix)
            // For example, a view at left 10, top 20, inside a parent scrolled by (0, 5), maps
            // local (0, 0) to (10, 15) in the parent.
            matrix.preTranslate(-viewParent.scrollX.toFloat(), -viewParent.scrollY.toFloat())
        }
        matrix.preTranslate(view.left.toFloat(), view.top.toFloat())
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            matrix.preConcat(viewMatrix)
        }
    }

    /**
     * The inverse walk of preTransformMatrix: post-operations in the opposite order map ancestor
     * coordinates back into the view, so (10, 15) in the parent of the example above returns to
     * (0, 0).
     */
    fun postTransformMatrix(view: View, matrix: Matrix) {
        val parent = view.parent
        if (parent is View) {
            val viewParent = parent as View
            postTransformMatrix(viewParent, matrix)
            matrix.postTranslate(viewParent.scrollX.toFloat(), viewParent.scrollY.toFloat())
        }
        matrix.postTranslate(-view.left.toFloat(), -view.top.toFloat())
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            val postConcatMatrix = Matrix()
            // A view matrix that cannot be inverted is skipped, which leaves only the translations
            // in the result.
            if (viewMatrix.invert(postConcatMatrix)) {
                matrix.postConcat(postConcatMatrix)
            }
        }
    }

    // The rest of the dummy DRM (no listeners, no properties, no metrics), as ExoMediaDrm asks.
    override fun setOnEventListener(listener: MediaDrmBridge.OnEventListener?) {
    }

    override fun setOnKeyStatusChangeListener(listener: MediaDrmBridge.OnKeyStatusChangeListener?) {
    }

    override fun setOnExpirationUpdateListener(listener: MediaDrmBridge.OnExpirationUpdateListener?) {
    }

    override fun acquire() {
    }

    override fun getMetrics(): android.os.PersistableBundle? = null

    /**
     * Every property reads back as an empty string or an empty byte array, and the setters below
     * drop what they are given.
     */
    override fun getPropertyString(propertyName: String): String = ""

    override fun getPropertyByteArray(propertyName: String): ByteArray = com.google.android.exoplayer2.util.Util.EMPTY_BYTE_ARRAY

    override fun setPropertyString(propertyName: String, value: String) {
    }

    override fun setPropertyByteArray(propertyName: String, value: ByteArray) {
    }

    /**
     * Delegates to the two-argument createTrackSelections with bandwidthMeter as allocator and
     * ignores mediaPeriodId and timeline.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createTrackSelections(
        definitions: Array<RendererConfig>,
        bandwidthMeter: Estimator,
        mediaPeriodId: com.google.android.exoplayer2.source.MediaSource.MediaPeriodId,
        timeline: com.google.android.exoplayer2.Timeline
    ): Array<TrackPick> = createTrackSelections(definitions as Array<RendererConfig?>, bandwidthMeter) as Array<TrackPick>
}
