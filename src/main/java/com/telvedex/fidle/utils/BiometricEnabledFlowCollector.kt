/*
 * Forwards the biometricEnabled flag from each snapshot, defaulting to false until
 * setBiometricEnabled has stored a value.
 */
package com.telvedex.fidle.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BiometricEnabledFlowCollector(private val collector: FlowCollector<Boolean>, private val settings: Settings) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[settings.biometricEnabled] ?: false)
    }
}
