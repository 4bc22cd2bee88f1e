/*
 * Turns the preferences stream into a PIN stream by wrapping each caller's collector in a fresh
 * PinFlowCollector on every collect call.
 */
package com.telvedex.fidle.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinFlow(private val flow: Flow<Preferences>, private val settings: Settings) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(PinFlowCollector(collector, settings))
    }

}
