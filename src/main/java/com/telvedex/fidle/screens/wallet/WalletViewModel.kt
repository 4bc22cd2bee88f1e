/*
 * The wallet's view model: the signed-in user, their wallet balance (GET_WALLET_BALANCE), their
 * transactions paged by currency (GET_TRANSACTION) and one transaction (GET_SINGLE_TRANSACTION),
 * the people search of the send sheet, and the wallet's requests: send FIDLE to a user
 * (SHARE_FIDLE), transfer to an address (TRANSFER_FIDLE), swap between FPW and FIDLE (SWAP), and
 * set, verify or change the wallet PIN (SET_PIN, VERIFY_PIN, CHANGE_PIN). The requests hand their
 * outcome to PostManager.PostResult listeners on the main thread; loads post into LiveData.
 * SecurityActivity also keeps here the action it was opened for (selectedWallet) and stores the
 * app-lock and biometric switches through Settings.
 */
package com.telvedex.fidle.screens.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.serialization.responseObject
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.dataModels.SwapResponse
import com.telvedex.fidle.data.dataModels.Transaction
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.data_utils.UrlPagingSource
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WalletViewModel @Inject constructor() : ViewModel(), KoinComponent {
    private val settings by inject<Settings>()

    val user = MutableLiveData<User>()
    val walletBalance = MutableLiveData<WalletBalance>()
    val transaction = MutableLiveData<Flow<PagingData<Transaction>>>()
    val singleTransaction = MutableLiveData<Transaction>()

    /** The action SecurityActivity was opened for ("verifyPin", "changePin", "setPin", ...). */
    val selectedWallet = MutableLiveData<String>()

    private var peopleQuery: String? = null
    private var people: Flow<PagingData<Suggestion>>? = null

    init {
        getUser()
        getWalletBalance()
        getTransactionHistory()
    }

    fun getUser() {
        AuthManager.getUser().addOnSuccessListener { user.postValue(it) }
    }

    fun walletBalance() = retrieveWallets(walletBalance)

    fun getWalletBalance() = retrieveWallets(walletBalance)

    fun getWalletBalance_2() = retrieveWallets(walletBalance)

    /** Loads the balance into the given LiveData; a failed load leaves it as it was. */
    fun retrieveWallets(into: MutableLiveData<WalletBalance>) {
        Endpoints.GET_WALLET_BALANCE.httpGet()
            .responseObject(WalletBalance.serializer(), UrlPagingSource.json) { _, _, result ->
                result.fold({ into.postValue(it) }, { })
            }
    }

    /** The transactions in one currency ("" for all of them), 20 a page. */
    fun getTransactions(currency: String = "") {
        transaction.postValue(
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false), pagingSourceFactory = TransactionSourceFactory(currency))
                .flow.cachedIn(viewModelScope)
        )
    }

    fun getTransactionHistory() = getTransactions()

    suspend fun getSingleTransaction(id: String) = fetchSingleTransaction(id)

    /** The people matching the query; the same query keeps the same pages. */
    fun searchPeople(query: String): Flow<PagingData<Suggestion>> {
        if (query != peopleQuery || people == null) {
            peopleQuery = query
            people = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false), pagingSourceFactory = SearchPeopleSourceFactory(query))
                .flow.cachedIn(viewModelScope)
        }
        return people!!
    }

    /** Sends FIDLE to the user named `to`. */
    fun send(amount: Double, to: String?, pin: String): PostManager.PostResult<String, FuelError> =
        post(Endpoints.SHARE_FIDLE, "amount" to amount, "username" to (to ?: ""), "pin" to pin)

    /** Transfers FIDLE to a wallet address. */
    fun transfer(pin: String, amount: Double, address: String): PostManager.PostResult<String, FuelError> =
        post(Endpoints.TRANSFER_FIDLE, "amount" to amount, "address" to address, "pin" to pin)

    fun swap(amount: Double, startCurrency: String, endCurrency: String, pin: String): PostManager.PostResult<SwapResponse, FuelError> {
        val result = PostManager.PostResult<SwapResponse, FuelError>()
        Endpoints.SWAP.httpPost().body(json("amount" to amount, "from_currency_symbol" to startCurrency, "to_currency_symbol" to endCurrency, "pin" to pin))
            .responseObject(SwapResponse.serializer(), UrlPagingSource.json) { _, _, answer ->
                answer.fold({ result.onSuccess(it) }, { result.onFailure(it) })
            }
        return result
    }

    fun setPin(oldPin: String, newPin: String, confirmPin: String): PostManager.PostResult<String, FuelError> =
        post(Endpoints.SET_PIN, "old_pin" to oldPin, "new_pin" to newPin, "confirm_pin" to confirmPin)

    fun verifyPin(pin: String): PostManager.PostResult<String, FuelError> =
        post(Endpoints.VERIFY_PIN, "pin" to pin)

    fun changePin(oldPin: String, newPin: String, confirmPin: String): PostManager.PostResult<String, FuelError> =
        post(Endpoints.CHANGE_PIN, "old_pin" to oldPin, "new_pin" to newPin, "confirm_pin" to confirmPin)

    /**
     * Stores the app-lock switch (Settings' pinLockEnabled). The write outlives the view model:
     * SecurityActivity finishes right after the call.
     */
    fun setEnablePinLock(enabled: Boolean) {
        viewModelScope.launch(NonCancellable) { settings.setPinEnabled(enabled) }
    }

    /** Stores the biometric switch (Settings' biometricEnabled), as setEnablePinLock does. */
    fun setEnableBiometric(enabled: Boolean) {
        viewModelScope.launch(NonCancellable) { settings.setBiometricEnabled(enabled) }
    }

    private fun post(url: String, vararg fields: Pair<String, Any>): PostManager.PostResult<String, FuelError> {
        val result = PostManager.PostResult<String, FuelError>()
        url.httpPost().body(json(*fields)).responseString { _, _, answer ->
            answer.fold({ result.onSuccess(it) }, { result.onFailure(it) })
        }
        return result
    }

    private fun json(vararg fields: Pair<String, Any>): String = buildJsonObject {
        fields.forEach { (name, value) ->
            put(name, if (value is Number) JsonPrimitive(value) else JsonPrimitive(value.toString()))
        }
    }.toString()
}
