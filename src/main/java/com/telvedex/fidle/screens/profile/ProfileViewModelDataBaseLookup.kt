/*
 * Fetches the FidleDataBase from Koin each time it is invoked, packaged as a Function0 so it can
 * be handed anywhere a deferred supplier is expected.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.room.FidleDataBase
import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ProfileViewModelDataBaseLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<FidleDataBase> {
	override fun invoke(): FidleDataBase = component.run {
		// A scoped component resolves from its own scope, and any other component falls back to
		// the Koin root scope.
		val koinScope = if (this is KoinScopeComponent) {
			scope
		} else {
			getKoin().scopeRegistry.rootScope
		}
		// The qualifier and parameters pass through unchanged; Koin throws if no matching
		// definition exists.
		koinScope.get(FidleDataBase::class, qualifier, parameters)
	}
}
