/*
 * Builds calendar item styles from a style resource, and also acts as a task runner that deletes a
 * media item through the content resolver. The factory create reads the style's attributes into a
 * padding rectangle, color lists and a shape, then passes them to the constructor, which rejects
 * negative padding. A companion helper runs a list of suspend tasks that an initializer supplies
 * and keeps going past failures.
 */
package app.state4

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect

import app.filetask.TaskRunner
import app.file.request.DeleteRequest
import app.files.MediaItem

import app.filetask.b_2
import media.result.DeleteResult
import v0.d0_2
import v0.f_2

import java.security.MessageDigest

class CalendarItemStyle : b_2, TaskRunner {

    constructor() {}

    constructor(
        color: ColorStateList,
        backgroundColor: ColorStateList,
        accentColor: ColorStateList,
        textAppearanceRes: Int,
        textColorStateList: gf.j_2,
        dateHeaderContentPadding: Rect
    ) {
        // Any negative padding side throws IllegalArgumentException, so a style must declare zero
        // or positive insets on all four sides.
        androidx.core.util.Preconditions.checkArgumentNonnegative(dateHeaderContentPadding.left)
        androidx.core.util.Preconditions.checkArgumentNonnegative(dateHeaderContentPadding.top)
        androidx.core.util.Preconditions.checkArgumentNonnegative(dateHeaderContentPadding.right)
        androidx.core.util.Preconditions.checkArgumentNonnegative(dateHeaderContentPadding.bottom)
    }

    override fun a(h: ByteArray, state: Any?, message: MessageDigest) {}

    override fun b(context: Context, request: DeleteRequest, file: MediaItem): DeleteResult {
        // Deletes by the item's own content URI with no selection or arguments; the returned count
        // is the number of rows the provider removed, so zero means nothing matched.
        val rowsDeleted = context.contentResolver.delete(file.getContentUri(), null, null)
        return DeleteResult(request, rowsDeleted)
    }

    companion object {
        suspend fun runAllSuspending(
            calendarStyle: CalendarItemStyle,
            tasks: List<*>,
            context: d0_2
        ) {
            val task = ArrayList<suspend () -> Unit>()
            // The initializer fills the list with the tasks to run afterwards.
            context.a(f_2(tasks, task, null))
            // Every task runs; the first failure is rethrown with the later ones suppressed.
            var failure: Throwable? = null
            for (item in task) {
                try {
                    item()
                } catch (e: Throwable) {
                    if (failure == null) {
                        failure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }

        fun create(context: Context?, styleResId: Int): CalendarItemStyle {
            // A zero id is rejected first because it is not a valid resource id; a null context
            // then fails on the !! below.
            androidx.core.util.Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val a = context!!.obtainStyledAttributes(styleResId, ie.a_2.x)
            val r = a.getDimensionPixelOffset(0, 0)
            val i = a.getDimensionPixelOffset(2, 0)
            val t = a.getDimensionPixelOffset(1, 0)
            val e = a.getDimensionPixelOffset(3, 0)
            // Rect takes left, top, right, bottom, so indices 0, 2, 1, 3 fill it in that order;
            // offsets 8, 16, 4, 0 at indices 0 to 3 give Rect(8, 4, 16, 0).
            val dateHeaderContentPadding = Rect(r, i, t, e)
            val backgroundColor = ee.m7_2.e(context, a, 4)
            val accentColor = ee.m7_2.e(context, a, 9)
            val textColorStateList = ee.m7_2.e(context, a, 7)
            val textAppearanceRes = a.getDimensionPixelSize(8, 0)
            val shapeBuilder = gf.j_2.a(
                context, a.getResourceId(5, 0), a.getResourceId(6, 0), gf.a_2(0)
            )
            val shape = gf.j_2(shapeBuilder)
            // The typed array is recycled only after every attribute, including both shape
            // resource ids, has been read; reading it after recycling is not allowed.
            a.recycle()
            return CalendarItemStyle(
                backgroundColor,
                accentColor,
                textColorStateList,
                textAppearanceRes,
                shape,
                dateHeaderContentPadding
            )
        }
    }
}
