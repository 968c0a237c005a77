package app.settings2

import ce.runTask

import com.dravavel.suite.event.EventBus

import app.injection.AppEvents
import app.injection.MainExecutors

import app.usecase.TaskQueue

import m3.SettingsStore

import r2.ViewFinder

import app.files.DirectoryNode

import app.settings3.SettingChangedEvent

import app.hook.Setting

import xd.ServiceLocator

import app.prefs.SettingValue

import z2.SettingHooks

import app.setting.usecase.ResetRequest
import app.setting.usecase.StoreTask
import app.setting.usecase.UpdateRequest

import z8.SettingScope

class SettingsHolder(val mainExecutors: MainExecutors) {

    val events: AppEvents = ServiceLocator.get().events()

    /**
     * Holders built from SettingsHolderInitializer receive this instance, so they can reach the
     * other fields.
     */
    val settingManager = lazy(SettingsHolderInitializer(this, 0))
    val settingsNode = lazy(SettingsCategories.SETTINGS_NODE)
    val settingsSchema = lazy(SettingsHolderInitializer(this, 1))

    val auditSchema = lazy(SettingsCategories.AUDIT_SCHEMA)
    val devicesSchema = lazy(SettingsCategories.DEVICES_SCHEMA)
    val bracketsSchema = lazy(SettingsCategories.BRACKETS_SCHEMA)

    val devicesCache = lazy(SettingsCategories.DEVICES_CACHE)
    val currentDeviceIdCache = lazy(SettingKeys.CURRENT_DEVICE_ID_CACHE)
    val monthlySchema = lazy(SettingsCategories.MONTHLY_SCHEMA)
    val lastExecutionRunAtSchema = lazy(SettingKeys.LAST_EXECUTION_RUN_AT_SCHEMA)
    val quotaSchema = lazy(SettingKeys.QUOTA_SCHEMA)
    val quotaCache = lazy(SettingKeys.QUOTA_CACHE)

    val usageSchema = lazy(SettingsCategories.USAGE_SCHEMA)
    val usageCache = lazy(SettingKeys.USAGE_CACHE)
    val historySchema = lazy(SettingsCategories.HISTORY_SCHEMA)
    val historyCache = lazy(SettingKeys.HISTORY_CACHE)
    val limitsSchema = lazy(SettingsCategories.LIMITS_SCHEMA)
    val limitsCache = lazy(SettingKeys.LIMITS_CACHE)
    val activeSuitesCache = lazy(SettingKeys.ACTIVE_SUITES_CACHE)

    val tertiaryMode = lazy(SettingId.TERTIARY_MODE)
    val backupSetting = lazy(SettingKeys.BACKUP_SETTING)
    val secondaryMode = lazy(SettingId.SECONDARY_MODE)
    val cleanupSetting = lazy(SettingKeys.CLEANUP_SETTING)
    val tertiaryFlag = lazy(SettingId.TERTIARY_FLAG)
    val scanSetting = lazy(SettingKeys.SCAN_SETTING)
    val secondaryFlag = lazy(SettingId.SECONDARY_FLAG)
    val storageSetting = lazy(SettingKeys.STORAGE_SETTING)
    val tertiaryOrder = lazy(SettingId.TERTIARY_ORDER)
    val displaySetting = lazy(SettingKeys.DISPLAY_SETTING)
    val secondaryOrder = lazy(SettingId.SECONDARY_ORDER)
    val languageSetting = lazy(SettingKeys.LANGUAGE_SETTING)
    val tertiaryOption = lazy(SettingId.TERTIARY_OPTION)
    val notificationSetting = lazy(SettingKeys.NOTIFICATION_SETTING)
    val secondaryOption = lazy(SettingId.SECONDARY_OPTION)
    val primaryDetail = lazy(SettingId.PRIMARY_DETAIL)
    val primaryOrder = lazy(SettingId.PRIMARY_ORDER)
    val primaryOption = lazy(SettingId.PRIMARY_OPTION)
    val primaryMode = lazy(SettingId.PRIMARY_MODE)
    val primaryFlag = lazy(SettingId.PRIMARY_FLAG)
    val primarySwitch = lazy(SettingId.PRIMARY_SWITCH)

    /** Restores the default value of a resettable setting and stores it. */
    fun scopeWork(entity: Setting) {
        // Settings in other scopes are left unchanged and nothing is stored.
        if (ViewFinder.scopeOf(entity) == SettingScope.RESETTABLE) {
            SettingHooks.onReset(entity)
            // The copy is taken after the reset hook, so it holds the value as the hook left it.
            val defaultValue = entity.value.copy() as SettingValue
            (settingsSchema.value as TaskQueue).runTask(
                StoreTask(settingsNode.value as SettingsStore, 0),
                ResetRequest(defaultValue),
                SettingCallback(entity, 1),
            )
        }
    }

    fun setFolder(folder: DirectoryNode) {
        setSetting(devicesSchema.value as Setting, folder)
    }

    /**
     * Stores the value, tells observers and posts a change event.
     */
    fun setSetting(setting: Setting, value: Any?) {
        val skipUnchanged = ViewFinder.scopeOf(setting) == SettingScope.SKIP_UNCHANGED
        val settingValue = setting.value
        // Only skip-unchanged settings return early on an equal value; other settings still post
        // the event and store even when nothing changed.
        if (skipUnchanged && settingValue.get() == value) {
            return
        }
        // Read before set so the event carries the previous value.
        val oldValue = settingValue.get()
        // Observers hear only real changes, even when the event is still posted.
        if (settingValue.get() != value) {
            settingValue.set(value)
            setting.observers.dispatch(settingValue)
        }
        // Silent settings skip the change event
        if (ViewFinder.scopeOf(setting) == SettingScope.SILENT) {
            SettingHooks.onSilentChange(setting)
        } else {
            // The event gets the live setting value object, so its new value matches what is
            // stored next.
            val event = SettingChangedEvent(settingValue, oldValue)
            EventBus.post(events.settingEvents.channel, event)
        }
        (settingsSchema.value as TaskQueue).runTask(
            StoreTask(settingsNode.value as SettingsStore, 1),
            UpdateRequest(settingValue),
        )
    }
}
