/*
 * Wraps a zero-argument factory whose result depends on the index fixed at construction: it runs a
 * StorageLoader action or builds a storage-related object from the owner's context and executors.
 */
package app.factory

import android.content.Context
import android.os.storage.StorageManager
import app.usecase.ExecutorDispatcher
import kotlin.jvm.internal.Lambda

// Each index selects one deferred action or service built from the owner.
internal class ServiceFactory(val owner: StorageLoader, val index: Int) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> {
            when (index) {
                // Index 0 reaches requestPermission here; branch 1 repeats this inner choice and
                // so reaches startScan.
                0 -> owner.requestPermission()
                else -> owner.startScan()
            }
            Unit
        }

        1 -> {
            when (index) {
                0 -> owner.requestPermission()
                else -> owner.startScan()
            }
            Unit
        }

        // A new StorageRegistry is built on every invoke call.
        2 -> StorageRegistry(owner.context, owner.mainExecutors, owner)
        3 -> owner.context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        else -> ExecutorDispatcher(owner.mainExecutors.operator, owner.mainExecutors.notifier)
    }
}
