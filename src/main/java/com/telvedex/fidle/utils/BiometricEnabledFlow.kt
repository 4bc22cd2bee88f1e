/*
 * Turns the preferences stream into a biometric flag stream by wrapping each caller's collector in
 * a fresh BiometricEnabledFlowCollector per collect call.
 */
package com.telvedex.fidle.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BiometricEnabledFlow(private val flow: Flow<Preferences>, private val settings: Settings) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BiometricEnabledFlowCollector(collector, settings))
    }

}
