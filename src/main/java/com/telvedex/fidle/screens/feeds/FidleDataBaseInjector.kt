/*
 * Resolves a FidleDataBase from Koin each time it is invoked, so it can serve as a factory
 * function. It passes the optional qualifier and parameters to the chosen scope.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.room.FidleDataBase
import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class FidleDataBaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> FidleDataBase {

    override fun invoke(): FidleDataBase {

        // Use the component's own scope when it has one, otherwise the root scope
        val scope = (component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope

        // Every call performs a new lookup, and the scope's definition decides whether the same
        // instance comes back.
        return scope.get(FidleDataBase::class, qualifier, parameters)
    }
}
