/*
 * The view model of the feed screens, built by Koin's appModule and by hiltViewModel() in the
 * screens. It takes no constructor arguments and pulls what it needs from Koin.
 */
package com.telvedex.fidle.screens.feeds

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import org.koin.core.component.KoinComponent

class FeedsViewModel @Inject constructor() : ViewModel(), KoinComponent
