/*
 * Wraps a Koin lookup in a function object: each invoke resolves Settings from the component's
 * default scope, using the given qualifier and parameters.
 */
package com.telvedex.fidle.activities

import android.content.ComponentCallbacks
import com.telvedex.fidle.utils.Settings
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SettingsLookup (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Settings {
    override fun invoke(): Settings {
        return callbacks.getDefaultScope().get(Settings::class, qualifier, parameters)
    }
}
