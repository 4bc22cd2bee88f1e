/*
 * Forwards the stored PIN from each snapshot, or an empty string when unset, matching how setPin
 * stores a null PIN.
 */
package com.telvedex.fidle.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PinFlowCollector(private val collector: FlowCollector<String>, private val settings: Settings) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[settings.pin] ?: "")
    }
}
