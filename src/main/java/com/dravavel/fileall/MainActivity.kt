/*
 * Hosts the bottom-navigation screen. onCreate starts the file repository's first load if it has
 * not begun, registers the controller's event and hook listeners for the host activity, inflates
 * main_act, and sends a consent-information update on the consent backend's executor. Navigation
 * goes through the controller: HOME on a fresh start, and the view model's current tab after a
 * restore. Results from storage-access pickers come back through onActivityResult and update the
 * matching TrackedCounter's live state. Permission results are sent, by permission string, to the
 * permission manager's state holders.
 */
package com.dravavel.fileall

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.factory.StorageRegistry
import actionbar.BaseActionBarActivity
import binding.NavigationBinding
import callbacks.RepositoryCallback
import app.events.EventHub
import com.google.android.material.bottomnavigation.BottomNavigationView
import compat.VersionCheck
import app.injection.ActivityModuleFactory
import app.injection.ActivityComponents
import consent.ConsentComponent
import consent.ConsentInformationImpl
import consent.ConsentProvider
import androidx.documentfile.provider.DocumentFile
import app.state3.StateHolder
import listener.OnTapListener
import loading.LoadState
import navigation.NavigationHost
import navigation.NavigationTab
import navigation.NavigationViewModel
import observers.RepositoryObserver
import permission.Permissions
import privacy.ConsentListener
import privacy.ConsentManager
import request.RequestParams
import app.storage.SafStorage
import app.storage.StorageRoot
import support.LoadStates
import tasks.ConsentRequestTask
import app.ui.state.TaskState
import app.ui.state.TrackedCounter
import util.ViewFinder
import androidx.viewbinding.ViewBindings
import android.view.View
import java.util.concurrent.Executor

class MainActivity : BaseActionBarActivity(), NavigationHost {

    /**
     * The platform calls this only with saved state, so a restore navigates to the view model's
     * tab; onCreate skips its own updateState call whenever bundle is non-null.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState);
        updateState(true);
    }


    /**
     * Set only in onCreate, once both the container view and the bottom navigation view are found;
     * reading it earlier throws.
     */
    lateinit var binding : NavigationBinding
    /**
     * Each lazy module comes from ActivityModuleFactory with this activity and its own index, and
     * nothing is built until the first value access.
     */
    @JvmField val component = lazy(ActivityModuleFactory(this, 0));
    @JvmField val state = lazy(ActivityModuleFactory(this, 2));
    /**
     * Attached to the bottom navigation in onCreate as its item-selected listener.
     */
    val navigationListener = OnTapListener(2, this)
    val consentManager = lazy(ActivityModuleFactory(this, 1))

    override fun onCreate(bundle : Bundle?) {
        super.onCreate(bundle);
        val controller = getComponent().controller;
        val repository = controller.fileManager.getRepository()
        val loadState = repository.loadState
        // The load is marked as loading before the request is created, so a later onCreate that
        // finds any state other than NOT_LOADED does not start a second request.
        if (ViewFinder.currentState(loadState) == LoadState.NOT_LOADED) {
            LoadStates.markLoading(loadState)
            val request = repository.requestFactory.create()
            val observer = RepositoryObserver(repository, 3, request)
            val scope = repository.scope
            // The request and its store are both collected in the repository's scope:
            // RepositoryObserver receives the request and RepositoryCallback receives the store.
            ViewFinder.collectIn(request, scope, observer)
            val store = request.store
            val callback = RepositoryCallback(7, repository)
            ViewFinder.collectIn(store, scope, callback)
        }
        // The event listener and the hook listener go to separate hubs, and both are registered
        // for the host's activity.
        val holder = controller.host
        val activity = holder.activity
        (controller.events.eventsHub.value as EventHub).register(activity, controller.eventListener)
        (controller.events.hooks.value as EventHub).register(activity, controller.hookListener)

        // Inflated with no parent; the root is cast to ConstraintLayout, so a main_act whose root
        // is any other type throws ClassCastException here.
        val view = layoutInflater.inflate(R.layout.main_act, null, false)
        val layout = view as ConstraintLayout;
        var containerLayoutId = R.id.navigationFragmentContainerView;
        // The id in the exception below names the first view that was not found. It stays the
        // container id if the container is missing, and it moves to navigationView once the
        // container is found, so a missing bottom bar is reported by its own id.
        if (ViewBindings.findChildViewById<View>(view, R.id.navigationFragmentContainerView) as FragmentContainerView? != null) {
            containerLayoutId = R.id.navigationView;
            val navigationView = ViewBindings.findChildViewById<View>(view, R.id.navigationView) as BottomNavigationView?
            if (navigationView != null) {
                binding = NavigationBinding(
                    layout,
                    navigationView
                )
                setContentView(layout);
                binding.bottomNav.setOnItemSelectedListener(this.navigationListener);
                // A null bundle means a fresh start, so navigation opens HOME.
                if (bundle == null) updateState(false);
                // The manager gets the current consent information, the update is flagged as
                // requested, and ConsentRequestTask runs on the backend's executor with separate
                // success and failure listeners that both report to the manager.
                val manager = consentManager.value as ConsentManager
                val builder = RequestParams()
                // Params are built from a new RequestParams builder with nothing set on it.
                val params = RequestParams(builder)
                val information = (ConsentComponent.from(manager.activity).informationProvider as ConsentProvider).get() as ConsentInformationImpl
                manager.consentInformation = information
                val hostActivity = manager.activity
                val onSuccess = ConsentListener(manager)
                val onFailure = ConsentListener(manager)
                // The flag is written under the information's own lock, so code that reads it
                // under the same lock sees the write.
                synchronized(information.lock) {
                    information.updateRequested = true
                }
                val backend = information.backend
                (backend.executor as Executor).execute(ConsentRequestTask(backend, hostActivity, params, onSuccess, onFailure, 3))
                // This return is the only way out of onCreate that avoids the exception below.
                return
            }
        }
        // Reached only when a required view is missing; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(containerLayoutId);
        throw NullPointerException("Missing required view with ID: ".plus(resourceName));
    }

    /**
     * true restores the view model's current tab and maps IDLE to HOME; for example, IDLE gives
     * navigate(HOME, true) and any other tab gives navigate(thatTab, true). false always gives
     * navigate(HOME, false).
     */
    fun updateState(enabled : Boolean) {
        if (enabled) {
            getComponent().controller.navigate(if (getState().current == NavigationTab.IDLE) NavigationTab.HOME else getState().current, true);
        } else {
            getComponent().controller.navigate(NavigationTab.HOME, false)
        }
    }

    /**
     * Casts the lazy value on every call, and the first call builds it.
     */
    fun getComponent() : ActivityComponents {
        return this.component.value as ActivityComponents;
    }

    fun getState() : NavigationViewModel {
        return this.state.value as NavigationViewModel;
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        val counter = getComponent()
            .controller.storageManager
            .getRegistry();
        // Storage access requests use request codes in the 200s
        if (2 == requestCode / 100) {
            // For example, 205 passes the check because 205 / 100 = 2, and 205 % 200 = 5 then
            // selects the counter with id 5.
            val requestCode = requestCode % 200
            // Only the first counter with a matching id is used; if none matches, the result is
            // dropped with no state change.
            val trackedCounter = counter.loadedStorages.values.firstOrNull { (it as TrackedCounter).id == requestCode } as TrackedCounter?

            if (trackedCounter != null) {
                // Any result code other than -1 sets the counter to STATE_CANCELLED, even when
                // data is present.
                if (resultCode == -1) {
                    val data = data?.data;
                    // A result without a URI marks the counter failed.
                    if (null != data) {
                        val root = trackedCounter.state.storage
                        val isSaf = root is SafStorage
                        // state is set when the returned URI does not match the root; selected is
                        // set once the root accepts the URI.
                        val state = TaskState.STATE_FAILED
                        val selected = TaskState.STATE_RUNNING
                        val context = counter.context
                        if (isSaf) {
                            val supportsDirectAccess = StorageRegistry.supportsDirectAccess(root)
                            // A root that supports direct access must get back its own URI; a
                            // mismatch sets STATE_FAILED through the live state (not through
                            // markFailed) and returns. Roots without direct access skip this check
                            // and accept any returned tree.
                            if (supportsDirectAccess && !root.matchesUri(data, false, null)) {
                                trackedCounter.getLiveState().setValue(state)
                                return
                            } else {
                                // fromTreeUri gives null when the URI cannot be opened as a tree;
                                // otherwise the document becomes the root's tree and the counter
                                // moves to running.
                                val document = DocumentFile.fromTreeUri(context, data)
                                if (document != null) {
                                    (root as SafStorage).treeDocument = document
                                    trackedCounter.setSelected(true)
                                    trackedCounter.getLiveState().setValue(selected);
                                    val contentResolver = context.contentResolver!!
                                    // takePersistableUriPermission exists only from API 19, so
                                    // older versions skip persisting the grant.
                                    if (VersionCheck.sdkInt >= 19) {
                                        contentResolver.takePersistableUriPermission(
                                            data,
                                            3
                                        )
                                    }
                                    return
                                } else {
                                    // A tree that cannot be opened fails the request; it can be
                                    // asked again.
                                    trackedCounter.markFailed();
                                    return
                                }
                            }
                        }
                        else if (root is StorageRoot) {
                            val supportsDirectAccess = StorageRegistry.supportsDirectAccess(root)
                            if (supportsDirectAccess && !root.matchesUri(data, false, null)) {
                                trackedCounter.getLiveState().setValue(state)
                                return
                            } else {
                                val acquirePermission = root.acquirePermission(context, data)
                                if (acquirePermission) {
                                    trackedCounter.setSelected(true)
                                    trackedCounter.getLiveState().setValue(selected);
                                    val contentResolver = context.contentResolver!!
                                    if (VersionCheck.sdkInt >= 19) {
                                        contentResolver.takePersistableUriPermission(
                                            data,
                                            3
                                        )
                                    }
                                    return
                                }
                            }
                        }
                        // Reached when acquirePermission returns false or when the root is neither
                        // SafStorage nor StorageRoot.
                        trackedCounter.markFailed();
                    } else {
                        trackedCounter.markFailed()
                    }
                } else trackedCounter.getLiveState().setValue(TaskState.STATE_CANCELLED);
            }
        }

    }


    /**
     * Each permission string is matched to a Permissions entry by value, and that entry's state
     * holder gets the grant result at the same index and is committed. An empty grantResults array
     * cancels the holder instead. A string with no entry, or an entry without a case here, throws
     * unknownPermission, and no permission after it in the array is handled.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        val manager = getComponent().controller.permissionManager;
        permissions.forEachIndexed { index, id ->
            val permission = Permissions.all.find { it.value == id };
            if (permission == null) {
                throw Permissions.errors.unknownPermission();
            } else {
                // has checks only that grantResults is non-empty; when it is, the result is read
                // at the same index as the permission.
                val has = grantResults.isNotEmpty();
                when (permission) {
                    Permissions.group -> {
                        if (has) {
                            manager.groupState().setResult(grantResults[index]);
                            manager.groupState().commit();
                        } else {
                            manager.groupState().cancel();
                        }
                    }
                    Permissions.readExternalStorage -> {
                        // This holder is read through a lazy value, while the other permissions
                        // use accessor methods on the manager.
                        val state = manager.readExternalStorageState.value as StateHolder;
                        if (has) {
                            state.setResult(grantResults[index]);
                            state.commit();
                        } else {
                            state.cancel();
                        }
                    }
                    // Recognised, and left without any state change.
                    Permissions.unhandled -> {
                    }
                    Permissions.readMediaImages -> {
                        val state = manager.readMediaImagesState();
                        if (has) {
                            state.setResult(grantResults[index]);
                            state.commit();
                        } else {
                            state.cancel();
                        }
                    }
                    Permissions.readMediaVideo -> {
                        val state = manager.readMediaVideoState();
                        if (has) {
                            state.setResult(grantResults[index]);
                            state.commit();
                        } else {
                            state.cancel();
                        }
                    }
                    Permissions.readMediaAudio -> {
                        val state = manager.readMediaAudioState();
                        if (has) {
                            state.setResult(grantResults[index]);
                            state.commit();
                        } else {
                            state.cancel();
                        }
                    }
                    Permissions.postNotifications -> {
                        val state = manager.postNotificationsState();
                        if (has) {
                            state.setResult(grantResults[index]);
                            state.commit();
                        } else {
                            state.cancel();
                        }
                    }
                    else -> {
                        // Reached by an entry found in Permissions.all that has no case above.
                        throw Permissions.errors.unknownPermission();
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
