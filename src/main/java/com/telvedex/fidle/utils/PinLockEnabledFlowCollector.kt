/*
 * Forwards the pinLockEnabled flag from each snapshot, reading false until setPinEnabled has
 * written a value.
 */
package com.telvedex.fidle.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PinLockEnabledFlowCollector(private val collector: FlowCollector<Boolean>, private val settings: Settings) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[settings.pinLockEnabled] ?: false)
    }
}
