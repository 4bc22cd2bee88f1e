/*
 * Receives the answer of an interest search for a ProfileViewModel: the decoded list of Interest
 * becomes the view model's interests, and a failure is only logged, so the last list stays.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.Interest
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

import timber.log.Timber

class InterestResponseHandler(
    private val viewModel: ProfileViewModel
) : (Request, Response, Result<List<Interest>, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<List<Interest>, FuelError>) {
        result.fold(
            { viewModel.interests.postValue(it) },
            { Timber.e(it.localizedMessage) }
        )
    }
}
