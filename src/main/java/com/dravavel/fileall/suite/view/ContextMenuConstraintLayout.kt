/*
 * Gives the framework the same FileContextMenuInfo whenever a context menu is built for this
 * layout, so its fields can be filled beforehand; the object is created on first use.
 */
package com.dravavel.fileall.suite.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu
import androidx.constraintlayout.widget.ConstraintLayout
import ui.menu.FileContextMenuInfo

class ContextMenuConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val cmInfo: FileContextMenuInfo by lazy { FileContextMenuInfo() }

    override fun getContextMenuInfo(): ContextMenu.ContextMenuInfo = cmInfo
}
