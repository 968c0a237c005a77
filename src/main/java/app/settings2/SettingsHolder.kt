package app.settings2

import app.home.content.ContentType
import app.settings.SettingsStore
import androidx.lifecycle.MutableLiveData
import ce.runTask

import com.dravavel.suite.event.EventBus

import app.injection.AppEvents
import app.injection.MainExecutors

import app.usecase.ExecutorDispatcher

import app.datasource.SettingsDataSource

import view.ViewFinder

import app.files.DirectoryNode

import app.settings3.EventHolder
import app.settings3.SettingState

import app.hook.ExtendedCounterState

import core.App

import app.prefs.FolderSetting
import app.prefs.Preference2

import app.setting.usecase.SettingRequest
import app.setting.usecase.SettingUseCase
import app.setting.usecase.SettingUpdateRequest

import loading.LoadState

class SettingsHolder(@JvmField val mainExecutors: MainExecutors) : SettingsStore {

    @JvmField val events: AppEvents = App.get().getServices()

    /**
     * Holders built from SettingsFactoryB receive this instance, so they can reach the
     * other fields.
     */
    val settingManager = lazy(SettingsFactoryB(this, 0))
    val settingsNode = lazy(SettingsCategories.ITEM_16)
    val settingsSchema = lazy(SettingsFactoryB(this, 1))

    // Each holder wraps one preference of SettingsCatalog or SettingsCategories; the key and the
    // default value are set there.
    @JvmField val gridColumnsSetting = lazy(SettingsCatalog.ITEM_1)
    @JvmField val sortOrderSetting = lazy(SettingsCatalog.ITEM_3)
    @JvmField val filterSetting = lazy(SettingsCatalog.ITEM_5)
    @JvmField val viewSetting = lazy(SettingsCatalog.ITEM_7)
    @JvmField val themeSetting = lazy(SettingsCatalog.ITEM_9)
    @JvmField val sortSetting = lazy(SettingsCatalog.ITEM_11)
    // The images folder screen's group flag (AA_C3) and layout (AA_A3); its sort is imageSortState.
    @JvmField val searchingSetting = lazy(SettingsCategories.ITEM_7)
    @JvmField val displaySetting = lazy(SettingsCatalog.ITEM_15)
    @JvmField val folderStatsSetting = lazy(SettingsCategories.ITEM_9)
    @JvmField val imageSortState = lazy(SettingsCategories.ITEM_5)
    // The FILE tab's folder pages: show hidden files and reverse the sort (both off by default,
    // under keys no other screen uses); sort order and view mode under the names its lazies read.
    @JvmField val showHiddenSetting = lazy { ExtendedCounterState { app.state4.ErrorFactory.create(SettingKeys.KEY_AAA_C2) } }
    @JvmField val sortDescendingSetting = lazy { ExtendedCounterState { app.state4.ErrorFactory.create(SettingKeys.KEY_AAA_C4) } }
    @JvmField val hiddenSetting = showHiddenSetting
    // The show-hidden flag again, as the HOME folder lists (extendedLazy, HomeViewModel.isHideHidden)
    // and the category file lists (gridSetting, FileBrowserViewModel.isPrivacyMode) read it.
    @JvmField val extendedLazy = showHiddenSetting
    @JvmField val gridSetting = showHiddenSetting
    @JvmField val sortTypeSetting = sortOrderSetting
    @JvmField val viewModeSetting = displaySetting
    // The videos and audio folder screens' sort (ViewModeSetting), group (BooleanPreference) and
    // layout (TimeFormatSetting) settings, as HomeViewModel reads them.
    @JvmField val sortTypeState = lazy(SettingsCatalog.ITEM_23)
    @JvmField val searchingState = lazy(SettingsCatalog.ITEM_25)
    @JvmField val layoutModeState = lazy(SettingsCatalog.ITEM_27)
    @JvmField val audioSortState = lazy(SettingsCatalog.ITEM_17)
    @JvmField val audioGroupState = lazy(SettingsCatalog.ITEM_19)
    @JvmField val audioLayoutState = lazy(SettingsCatalog.ITEM_21)
    // The media folder screen's sort (AA_B1), group (AA_C1) and layout (AA_A1): each folder screen
    // keeps the AA keys of one number (videos 2, images 3, audio 4).
    @JvmField val mediaSortState = lazy(SettingsCatalog.ITEM_29)
    @JvmField val mediaGroupState = lazy(SettingsCategories.ITEM_1)
    @JvmField val mediaLayoutState = lazy(SettingsCategories.ITEM_3)
    @JvmField val contentTypePreference = lazy(SettingsCategories.ITEM_11)
    // The all-audio list's columns, sort order and layout (the AAA_*2 keys); its hide flag is the
    // AAA_C2 setting, shared with the FILE tab's show-hidden one.
    @JvmField val gridColumnsKey = lazy { ExtendedCounterState { app.state4.ErrorFactory.create(SettingKeys.KEY_AAA_D2) } }
    @JvmField val sortKey = lazy { ExtendedCounterState { app.state4.ErrorFactory.create(SettingKeys.KEY_AAA_B2) } }
    @JvmField val filterKey = showHiddenSetting
    @JvmField val viewModeKey = lazy { ExtendedCounterState { app.state4.ErrorFactory.create(SettingKeys.KEY_AAA_A2) } }
    // The all-images list's (ImageCategory) sort order, columns and layout (the AAA_*4 keys); its
    // filter flag is the AAA_C4 setting, shared with the FILE tab's reverse-sort one.
    @JvmField val getBehavior = lazy { ExtendedCounterState { app.state4.ErrorFactory.create(SettingKeys.KEY_AAA_B4) } }
    @JvmField val addAppBarListener = lazy { ExtendedCounterState { app.state4.ErrorFactory.create(SettingKeys.KEY_AAA_D4) } }
    @JvmField val getAutoHideController = lazy { ExtendedCounterState { app.state4.ErrorFactory.create(SettingKeys.KEY_AAA_A4) } }
    @JvmField val getThumbnailTouched = sortDescendingSetting
    /** The reverse order again, as the FILE tab's setting lazies (BrowseLazyProvider kind 4) read it. */
    @JvmField val thumbnailSetting = sortDescendingSetting

    /** Each new stored HOME content choice (contentTypePreference), for the HOME tab to follow. */
    override val changes = MutableLiveData<Any?>()
    /** HOME's folder (selectFolder, the HOME lists and their restore). */
    @JvmField val folderSetting = lazy(SettingsCategories.ITEM_13)
    /** The FILE tab's last shown folder, stored on its stop and reopened at the next start: a key of its own. */
    val counterState by lazy { ExtendedCounterState { FolderSetting(SettingKeys("A_D")) } }
    @JvmField val filterPreference = lazy(SettingsCategories.ITEM_15)

    val tertiaryMode = lazy(SettingId.TERTIARY_MODE)
    val secondaryMode = lazy(SettingId.SECONDARY_MODE)
    val tertiaryFlag = lazy(SettingId.TERTIARY_FLAG)
    val secondaryFlag = lazy(SettingId.SECONDARY_FLAG)
    val tertiaryOrder = lazy(SettingId.TERTIARY_ORDER)
    val secondaryOrder = lazy(SettingId.SECONDARY_ORDER)
    val tertiaryOption = lazy(SettingId.TERTIARY_OPTION)
    val secondaryOption = lazy(SettingId.SECONDARY_OPTION)
    val primaryDetail = lazy(SettingId.PRIMARY_DETAIL)
    val primaryOrder = lazy(SettingId.PRIMARY_ORDER)
    val primaryOption = lazy(SettingId.PRIMARY_OPTION)
    val primaryMode = lazy(SettingId.PRIMARY_MODE)
    val primaryFlag = lazy(SettingId.PRIMARY_FLAG)
    val primarySwitch = lazy(SettingId.PRIMARY_SWITCH)

    /** Reads the stored value of a setting not yet loaded into it. */
    fun showSettingDialog(entity: ExtendedCounterState) {
        // Settings already loading or loaded are left unchanged and nothing is read.
        if (ViewFinder.getLoadState(entity) == LoadState.IDLE) {
            // READY lets SettingApplier copy the stored value in, unless a change comes first.
            entity.stateData.value = LoadState.READY
            // The copy is read from the store, so the holder's own preference changes only
            // through SettingApplier.
            val defaultValue = entity.settings.copy()
            (settingsSchema.value as ExecutorDispatcher).runTask(
                SettingUseCase(settingsNode.value as SettingsDataSource, 0),
                SettingRequest(defaultValue),
                SettingApplier(entity, 1),
            )
        }
    }

    /** showSettingDialog, as the category lists' view models call it for each of their settings. */
    fun register(entity: prefs.SettingKey) = showSettingDialog(entity as ExtendedCounterState)

    /** showSettingDialog and setSettingValue for callers holding the setting as a prefs.SettingKey. */
    fun showSettingDialog(entity: prefs.SettingKey) = showSettingDialog(entity as ExtendedCounterState)

    fun setSettingValue(setting: prefs.SettingKey, value: Any?) = setSettingValue(setting as ExtendedCounterState, value)

    /** setSettingValue, as the all-audio list stores its settings. */
    fun put(setting: prefs.SettingKey, value: Any?) = setSettingValue(setting as ExtendedCounterState, value)

    /** setSettingValue, as the all-images list stores its settings. */
    fun saveSetting(setting: ExtendedCounterState, value: Any?) = setSettingValue(setting, value)

    fun selectFolder(folder: DirectoryNode) {
        setSettingValue(folderSetting.value as ExtendedCounterState, folder)
    }

    /** Stores the HOME tab's content type (the content chooser's choice). */
    fun changeCurrentSelection(type: ContentType) {
        setSettingValue(contentTypePreference.value as ExtendedCounterState, type)
    }

    /**
     * Stores the value, tells observers and posts a change event.
     */
    fun setSettingValue(setting: ExtendedCounterState, value: Any?) {
        val skipUnchanged = ViewFinder.getLoadState(setting) == LoadState.LOADED
        val settingValue = setting.settings
        // Only loaded settings return early on an equal value; other settings still post
        // the event and store even when nothing changed.
        if (skipUnchanged && settingValue.value == value) {
            return
        }
        if (setting === contentTypePreference.value) {
            changes.value = value
        }
        // Read before set so the event carries the previous value.
        val oldValue = settingValue.value
        // Observers hear only real changes, even when the event is still posted.
        if (settingValue.value != value) {
            settingValue.value = value
            setting.settingsData.value = settingValue
        }
        // A change while the stored value is still being read wins over it: the setting counts
        // as loaded, so SettingApplier drops the read value, and no change event is posted.
        if (ViewFinder.getLoadState(setting) == LoadState.READY) {
            setting.count = 1
            setting.stateData.value = LoadState.LOADED
        } else {
            // The event gets the live setting value object, so its new value matches what is
            // stored next.
            val event = SettingState(settingValue, oldValue)
            EventBus.post((events.settingsEvents.value as EventHolder).eventBus, event)
        }
        (settingsSchema.value as ExecutorDispatcher).runTask(
            SettingUseCase(settingsNode.value as SettingsDataSource, 1),
            SettingUpdateRequest(settingValue),
        )
    }
}
