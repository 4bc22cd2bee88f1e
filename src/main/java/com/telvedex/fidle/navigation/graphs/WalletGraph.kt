/*
 * Builds the wallet section as a nested navigation graph, mapping route strings to wallet,
 * withdrawal, QR, token, transaction and referral screens. Each destination hands its screen
 * lambdas that turn user actions into NavController calls, so the screens never hold the
 * controller themselves. Path arguments are read from the back stack entry's arguments. The Token
 * destination instead takes its id from Transformer.pull. The navViewModel is used only to open
 * the referral sheet.
 */
package com.telvedex.fidle.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.navigation.routs.WalletRoute
import com.telvedex.fidle.screens.referral.ReferFriendScreen
import com.telvedex.fidle.screens.referral.ReferralHistory
import com.telvedex.fidle.screens.wallet.QRCode
import com.telvedex.fidle.screens.wallet.ReceiveCoin
import com.telvedex.fidle.screens.wallet.SendCoin
import com.telvedex.fidle.screens.wallet.Swap
import com.telvedex.fidle.screens.wallet.ToTokenWithScreenOne
import com.telvedex.fidle.screens.wallet.TokenScreen
import com.telvedex.fidle.screens.wallet.TransactionDetail
import com.telvedex.fidle.screens.wallet.TransactionHistory
import com.telvedex.fidle.screens.wallet.Wallet
import com.telvedex.fidle.screens.wallet.Withdrawal
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.Transformer

// Wallet Screen NavGraph
fun NavGraphBuilder.walletGraph(navController: NavController, appSettings: Settings, navViewModel: NavViewModel) {
    // Navigating to "WalletDefault" enters this nested graph and shows "Wallet" first, because it
    // is the start destination.
    navigation(
        startDestination = "Wallet",
        route = "WalletDefault"
    ) {
        // The three token callbacks go by route, not by name: withdraw opens the Withdraw route,
        // gift card opens transaction history, and more BTC opens transaction details, each built
        // by WalletRoute.
        composable("Wallet") {
            Wallet(
                onBack = {
                    navController.navigateUp()
                },
                toPlans = {
                    navController.navigate("plans")
                },
                onReceive = {
                    navController.navigate("receive")
                },
                toToken = ToTokenWithScreenOne {
                    navController.navigate("Token")
                },
                onWithdraw = { token ->
                    navController.navigate(WalletRoute.TO_WITHDRAW(token))
                },
                toTransactionHistory = { token ->
                    navController.navigate(WalletRoute.SHOW_TRANSACTION_HISTORY(token))
                },
                toTransactionDetails = { token ->
                    navController.navigate(WalletRoute.SHOW_TRANSACTION_DETAILS(token))
                }
            )
        }
        // The {address} placeholder must match the key read below, and the !! throws if the entry
        // carries no such argument.
        composable("Withdraw/{address}") {
            val address = it.arguments?.getString("address")!!
            Withdrawal(
                address = address,
                onBack = {
                    navController.navigateUp()
                },
                toQRCode = {
                    navController.navigate("qrcode")
                }
            )
        }
        composable("qrcode") {
            QRCode(
                navigateToSelectAddress = { address ->
                    navController.navigate(WalletRoute.TO_WITHDRAW(address)) {
                        // popUpTo keeps the existing Withdraw entry but drops the qrcode entry
                        // above it. The scanned address then opens a new Withdraw screen, and Back
                        // from it returns to the earlier one instead of the scanner.
                        popUpTo("Withdraw/{address}")
                    }
                }
            )
        }
        composable("receive") {
            ReceiveCoin(onBack = {
                navController.navigateUp()
            })
        }
        composable("Swap") {
            Swap {
                navController.navigateUp()
            }
        }
        // The userId path argument is forwarded as a String; the trailing lambda passed to
        // SendCoin only navigates up.
        composable("send/{userId}") {
            val userId = it.arguments?.getString("userId")!!
            SendCoin(
                userId = userId
            ) {
                navController.navigateUp()
            }
        }
        composable("Token") {
            // The cast throws if the value pulled for "screen" is null or not an Int, so the Token
            // screen fails before it is shown.
            val id = Transformer.pull("screen") as Int
            TokenScreen(
                screen = id,
                toWithdraw = { withType ->
                    navController.navigate(WalletRoute.TO_WITHDRAW(withType))
                },
                onSendTo = { sendData ->
                    navController.navigate(WalletRoute.SEND_TO(sendData))
                },
                toTransactionHistory = { withdrawData ->
                    navController.navigate(WalletRoute.SHOW_TRANSACTION_HISTORY(withdrawData))
                },
                toFeeds = {
                    navController.navigate("home") {
                        // Pops entries above an existing "home" entry before pushing "home", so
                        // repeated visits do not pile up wallet screens beneath it.
                        popUpTo("home")
                    }
                },
                onBack = {
                    navController.navigateUp()
                },
                toRecieve = {
                    navController.navigate("receive")
                },
                toSwap = {
                    navController.navigate("Swap")
                }
            )
        }

        // The route pattern contains a space, so navigation must use exactly this spelling, with
        // the page passed as a String.
        composable("Transaction History/{page}") {
            val page = it.arguments?.getString("page")!!
            TransactionHistory(
                currency = page,
                toTransactionDetails = { details ->
                    navController.navigate(WalletRoute.SHOW_TRANSACTION_DETAILS(details))
                },
                onBack = {
                    navController.navigateUp()
                }

            )
        }
        // The transaction id stays a String; TransactionDetail gets it unparsed, along with a back
        // action.
        composable("Transaction Details/{id}") {
            val id = it.arguments?.getString("id")!!
            TransactionDetail(id = id) {
                navController.navigateUp()
            }
        }
        // The first lambda opens the Referrals list. The second shows the "refer" sheet through
        // navViewModel and does not navigate.
        composable("ReferFriend") {
            ReferFriendScreen(
                { navController.navigate("Referrals") },
                { navViewModel.showSheet("refer") }
            )
        }
        composable("Referrals") {
            ReferralHistory()
        }
    }
}
