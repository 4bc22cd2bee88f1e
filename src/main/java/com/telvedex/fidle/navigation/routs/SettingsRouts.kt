/*
 * Fixed route strings for the settings screens; none carries a braced argument.
 */
package com.telvedex.fidle.navigation.routs

object SettingsRouts {
    const val DEFAULT = "SettingsDefault"
    const val SETTINGS_SCREEN = "Settings"
    const val CURRENCY = "Currency"
    const val PIN_SETTING = "Pin settings"
    const val LANGUAGE = "Language"
}
