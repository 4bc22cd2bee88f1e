/*
 * Function object that, on each invoke, obtains WalletViewModel through Koin for the given
 * ViewModelStoreOwner, so repeated calls on one owner reuse its store.
 */
package com.telvedex.fidle.activities

import androidx.lifecycle.ViewModelStoreOwner
import com.telvedex.fidle.screens.wallet.WalletViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class WalletViewModelLookup (
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> WalletViewModel {
    override fun invoke(): WalletViewModel {
        return owner.getViewModel(qualifier, WalletViewModel::class, parameters)
    }
}
