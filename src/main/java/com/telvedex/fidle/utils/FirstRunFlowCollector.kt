/*
 * Forwards the firstRun flag from each snapshot; it reads false until setFirstRun stores true, and
 * Settings has no setter that writes false.
 */
package com.telvedex.fidle.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FirstRunFlowCollector(private val collector: FlowCollector<Boolean>, private val settings: Settings) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[settings.firstRun] ?: false)
    }
}
