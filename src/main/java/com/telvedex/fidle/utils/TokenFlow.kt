/*
 * Turns the preferences stream into a token stream by wrapping each caller's collector in a fresh
 * TokenFlowCollector on every collect call.
 */
package com.telvedex.fidle.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenFlow(private val flow: Flow<Preferences>, private val settings: Settings) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(TokenFlowCollector(collector, settings))
    }

}
