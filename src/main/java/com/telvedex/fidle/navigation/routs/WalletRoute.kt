/*
 * Defines the wallet navigation routes as string constants. The lambdas build concrete routes by
 * putting an argument where a "{...}" placeholder sits in the matching pattern.
 */
package com.telvedex.fidle.navigation.routs

object WalletRoute{
    /**
     * For example, SEND_TO("42") yields "send/42", which the pattern SEND "send/{userId}" matches
     * with userId = 42.
     */
    val TO_WITHDRAW = { address: String ->"Withdraw/$address" }
    val SEND_TO = { userId: String ->"send/$userId" }
    val SHOW_TRANSACTION_DETAILS = { id: String ->"Transaction Details/$id" }
    val SHOW_TRANSACTION_HISTORY = { token: String ->"Transaction History/$token" }

    const val SEND = "send/{userId}"
    const val DEFAULT = "WalletDefault"
    const val QR_CODE = "qrcode"
    const val RECEIVE = "receive"
    const val TOKEN  = "Token"
    const val TRANSACTION_DETAILS = "Transaction Details/{id}"
    const val SWAP = "Swap"
    const val REFER_FRIEND = "ReferFriend"
    const val REFERRALS = "Referrals"
    const val WITHDRAW = "Withdraw/{address}"
    const val TRANSACTION_HISTORY = "Transaction History/{page}"
    const val WALLET_SCREEN = "Wallet"

}
