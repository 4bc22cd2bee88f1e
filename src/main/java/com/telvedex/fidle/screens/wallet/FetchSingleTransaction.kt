/*
 * Fetches one transaction by id with an HTTP GET as a suspending WalletViewModel extension. The
 * body is decoded into a Transaction, and JSON keys the model lacks are ignored rather than
 * failing the decode.
 */
package com.telvedex.fidle.screens.wallet

import com.telvedex.fidle.data.dataModels.Transaction
import com.telvedex.fidle.utils.Endpoints
import com.github.kittinunf.fuel.coroutines.awaitObjectResult
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.kotlinxDeserializerOf
import com.github.kittinunf.result.success
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal suspend fun WalletViewModel.fetchSingleTransaction(id: String){
    // Runs on Dispatchers.IO through awaitObjectResult's default context
    val result = Endpoints.GET_SINGLE_TRANSACTION(id).httpGet().awaitObjectResult(
        kotlinxDeserializerOf(
            loader = serializer<Transaction>(),
            json = Json { ignoreUnknownKeys = true }
        )
    )
    // The handler built from this view model runs only when the request and decode both succeed;
    // on failure nothing is called.
    result.success(transactionSuccessHandler(viewModel = this))
}
