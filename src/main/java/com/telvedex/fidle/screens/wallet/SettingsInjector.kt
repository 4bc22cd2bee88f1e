/*
 * Resolves Settings from Koin lazily, on each invocation, rather than when the injector is built.
 * It looks in the component's own scope if it has one, otherwise in Koin's root scope.
 */
package com.telvedex.fidle.screens.wallet

import com.telvedex.fidle.utils.Settings
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Settings property injector.
 */
@OptIn(KoinInternalApi::class)
class SettingsInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Settings {
    override fun invoke(): Settings {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The qualifier and parameters are passed straight through to Koin, and Koin's get throws
        // if no matching Settings definition exists.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
