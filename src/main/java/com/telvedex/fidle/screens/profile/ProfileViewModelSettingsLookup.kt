/*
 * Supplies the Settings instance from Koin each time it is invoked, wrapped as a Function0 so
 * resolution can be deferred to the caller's chosen moment.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.utils.Settings
import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ProfileViewModelSettingsLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Settings> {
	override fun invoke(): Settings = component.run {
		// Using the component's own scope when it has one keeps scoped Settings bindings visible;
		// otherwise the root scope is searched.
		val koinScope = if (this is KoinScopeComponent) {
			scope
		} else {
			getKoin().scopeRegistry.rootScope
		}
		// Null qualifier or parameters select the default binding with no injection arguments.
		koinScope.get(Settings::class, qualifier, parameters)
	}
}
