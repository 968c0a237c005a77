package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.provider.DocumentsContract
import com.bumptech.glide.manager.t_2
import documents.DocumentFileUtils
import app.files.DirectoryNode
import app.files.DocumentDirectory
import app.files.LocalDirectory
import app.storage.virtual.AllStorageFolder
import util.FileUtils
import app.settings2.SettingKeys
import viewutil.ViewFinder

/**
 * Holds one directory node, persisted as its Uri string, with AllStorageFolder as the default.
 */
class FolderSetting(settingId: SettingKeys) : Preference2(settingId) {

    @JvmField var value: DirectoryNode = AllStorageFolder.INSTANCE

    override fun copy(): Preference2 = FolderSetting(key as SettingKeys).also {
        it.value = value
    }

    override fun load(store: t_2) {
        // An empty string is the stored form for "no folder", matching what save writes for root
        // or hidden nodes.
        val storeString = (store.D as SharedPreferences).getString(key.id, "")
        if (storeString != null && storeString != "" && !storeString.isBlank()) {
            val uri = Uri.parse(storeString)
            // Document Uris need a context to resolve; if resolution returns null the previous
            // value is kept.
            if (DocumentsContract.isDocumentUri(store.C as Context, uri)) {
                // Treat this as a Document Uri
                DocumentFileUtils.fromDocumentUri(store.C as Context, uri)?.also {
                    value = DocumentDirectory(it, null, 6)
                }
            } else {
                // Treat this as a Local path
                runCatching {
                    val file = FileUtils.toFile(uri)
                    value = LocalDirectory(file, false)
                }
            }
        }

        // Only a non-default folder is handed to prepareFolder, so the default needs no
        // preparation.
        if (value != defaultSource) {
            ViewFinder.prepareFolder(value)
        }
    }

    override fun getValue(): Any = value

    override fun save(store: t_2) {
        // Only a non-root, non-hidden node is written as a Uri; every other node is stored as
        // empty and reloads as the current value.
        if (!value.isRoot && !value.isHidden) {
            store.n(key.id, value.getUri().toString())
        } else {
            store.n(key.id, "")
        }
    }

    override fun setValue(value: Any) {
        this.value = value as DirectoryNode
    }

    companion object {
        val defaultSource = AllStorageFolder.INSTANCE
    }
}
