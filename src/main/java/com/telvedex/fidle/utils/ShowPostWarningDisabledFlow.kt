/*
 * Turns the preferences stream into the postWarningDisabled flag stream by wrapping each caller's
 * collector in a fresh ShowPostWarningDisabledFlowCollector per collect call.
 */
package com.telvedex.fidle.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowPostWarningDisabledFlow(private val flow: Flow<Preferences>, private val settings: Settings) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ShowPostWarningDisabledFlowCollector(collector, settings))
    }

}
