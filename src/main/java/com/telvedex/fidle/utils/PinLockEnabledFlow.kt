/*
 * Turns the preferences stream into a PIN-lock flag stream by wrapping each caller's collector in
 * a fresh PinLockEnabledFlowCollector per collect call.
 */
package com.telvedex.fidle.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinLockEnabledFlow(private val flow: Flow<Preferences>, private val settings: Settings) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PinLockEnabledFlowCollector(collector, settings))
    }

}
