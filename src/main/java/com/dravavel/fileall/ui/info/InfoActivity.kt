/*
 * Shows information about one selected file: it reads the selection into the shared view model
 * once, picks a fragment factory from the file's type and attaches that fragment under tag a1 in
 * contentView. InfoLazyInit creates the controller and the view model on first access, and
 * onCreate reaches the model through the controller's presenter. If no selection is found, the
 * activity finishes.
 */
package com.dravavel.fileall.ui.info

import android.os.Bundle
import actionbar.BaseActionBarActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dravavel.fileall.R
import info2.InfoComponent as InfoController
import info2.InfoLazyInit
import app.files.AudioItem
import app.files.DirectoryNode
import app.files.ImageInfoHolder
import app.files.Linkable
import presenter.FileManagerPresenter as InfoViewModel
import presenter.PresenterFactory
import app.selection.SelectedFile

class InfoActivity : BaseActionBarActivity() {

    val controller: InfoController by lazy { InfoLazyInit(this, 0).invoke() as InfoController }
    val viewModel: InfoViewModel by lazy { InfoLazyInit(this, 1).invoke() as InfoViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.info_act)
        val owner = controller.model.presenter
        val model = owner.activity.viewModel
        var ready = true
        // Take the selected file from the stored arguments once
        if (!model.initialized) {
            val selected = model.services.resolveHost("a2", model.storageHelper).value as SelectedFile?
            if (selected != null) {
                model.fileScanner = selected.file
                model.initialized = true
            }
            // With no selection, ready becomes false and the activity finishes at the end of
            // onCreate.
            ready = model.initialized
        }
        if (ready) {
            val activity = owner.activity
            val infoFile = activity.viewModel.fileScanner
            // The checks run in order, so a file that matches several types gets the first match;
            // any other file gets TYPE_SETTINGS.
            val type = when (infoFile) {
                is ImageInfoHolder -> PresenterFactory.TYPE_HOME
                is AudioItem -> PresenterFactory.TYPE_FILES
                is Linkable -> PresenterFactory.TYPE_MEDIA
                is DirectoryNode -> PresenterFactory.TYPE_TOOLS
                else -> PresenterFactory.TYPE_SETTINGS
            }
            val host = activity
            // Show the fragment for the file's type unless it is already attached
            if (host.supportFragmentManager.findFragmentByTag("a1") == null) {
                // After a recreation the fragment manager restores the a1 fragment itself, so this
                // check keeps a second copy from being added.
                val fragment = type.invoke()
                val manager = host.supportFragmentManager
                val transaction = manager.beginTransaction()
                transaction.replace(R.id.contentView, fragment as Fragment, "a1")
                transaction.commit()
            }
        }
        if (!ready) finish()
    }

}
