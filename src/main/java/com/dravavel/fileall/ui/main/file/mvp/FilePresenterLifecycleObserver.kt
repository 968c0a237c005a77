/*
 * Lifecycle observer that, when the owner stops, saves the source of the folder currently shown by
 * the presenter's fragment into that fragment's settings; all other callbacks are empty.
 */
package com.dravavel.fileall.ui.main.file.mvp

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.browse.FileActionController
import app.filebrowser2.ItemTitleProvider
import app.prefs.FolderSetting

class FilePresenterLifecycleObserver(private val presenter: FileActionController) :
    DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
        // Store the directory being shown, or the default one when no entry is on top
        val folderSetting = presenter.view.fragment.viewModel
        // An is-check on a null value is false, so an empty top entry takes the default branch;
        // the value is read twice because a smart cast can't apply to it.
        val node = if (folderSetting.topEntry.value is ItemTitleProvider) {
            (folderSetting.topEntry.value as ItemTitleProvider).source
        } else {
            FolderSetting.defaultSource
        }
        // The same counterState setting is overwritten on every stop, so only the most recent
        // folder is kept.
        folderSetting.settings.setSettingValue(folderSetting.settings.counterState, node)
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }
}
