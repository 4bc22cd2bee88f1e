/*
 * Forwards the postWarningDisabled flag from each snapshot. It reads false until
 * setShowPostWaringDisabled stores true, after which Settings offers no way back.
 */
package com.telvedex.fidle.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ShowPostWarningDisabledFlowCollector(private val collector: FlowCollector<Boolean>, private val settings: Settings) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[settings.postWarningDisabled] ?: false)
    }
}
