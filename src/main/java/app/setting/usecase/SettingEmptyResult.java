/*
 * An event with no data, returned once SettingUseCase has saved a setting.
 */
package app.setting.usecase;

import app.usecase.Event;

public final class SettingEmptyResult implements Event {

}
