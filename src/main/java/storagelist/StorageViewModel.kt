/*
 * ViewModel holding the storage loader from App.get().getAnalyticsModule() and two lists that
 * StorageScreen reads: toSection, whose roots are refreshed, and items, which the adapter shows.
 */
package storagelist

import androidx.lifecycle.ViewModel
import app.factory.StorageLoader
import core.App
import listitem.Item

/**
 * The storage list page's state: the storage loader whose root request lists the volumes, the rows
 * made from its roots (toSection) and the list the adapter shows (items), kept across
 * configuration changes.
 */
class StorageViewModel : ViewModel() {
    @JvmField val storageSource: StorageLoader = App.get().getAnalyticsModule()
    @JvmField val toSection = ArrayList<Item>()
    @JvmField val items = ArrayList<Any>()
}
