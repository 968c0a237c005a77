package ext

import android.view.View
import androidx.annotation.DimenRes
import androidx.lifecycle.MutableLiveData

/** The dimension resource in whole pixels for this view's display. */
fun View.dimenPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/** Sets the value only when it differs, so observers are not woken for the same value. */
fun <T> MutableLiveData<T>.updateValue(value: T) = utils.FileUtils.updateValue(this, value)
