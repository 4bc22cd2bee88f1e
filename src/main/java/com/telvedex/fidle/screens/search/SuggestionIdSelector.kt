/*
 * Returns a Suggestion's id from a stateless singleton shared by all callers.
 */
package com.telvedex.fidle.screens.search

import com.telvedex.fidle.data.dataModels.Suggestion

internal object SuggestionIdSelector : (Suggestion) -> String { override fun invoke(notification: Suggestion) = notification.id }
