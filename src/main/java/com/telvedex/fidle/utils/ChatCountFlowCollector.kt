/*
 * Forwards the chat count from each preferences snapshot, emitting 0 when none was ever stored, so
 * unset and zero look alike.
 */
package com.telvedex.fidle.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ChatCountFlowCollector(
    private val collector: FlowCollector<Int>,
    private val settings: Settings
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[settings.chatCount] ?: 0)
    }
}
