/*
 * Turns the preferences stream into a chat count stream by wrapping each caller's collector in a
 * fresh ChatCountFlowCollector per collect call.
 */
package com.telvedex.fidle.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatCountFlow(
    private val flow: Flow<Preferences>,
    private val settings: Settings
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(ChatCountFlowCollector(collector, settings))
    }
}
