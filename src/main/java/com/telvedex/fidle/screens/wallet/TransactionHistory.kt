/*
 * Shows a paged list of wallet transactions for one currency under a header with a back button,
 * plus loading spinners and retryable error rows. On first composition it asks WalletViewModel to
 * load transactions for the given currency. The view model's transaction LiveData carries a Flow
 * of PagingData, which is observed and then collected into lazy paging items. The LazyColumn draws
 * each loaded transaction, then adds at most one status row chosen from the refresh and append
 * load states.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.data.dataModels.Transaction
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.ErrorItem
import kotlinx.coroutines.flow.flowOf

@Composable
fun TransactionHistory(
	model: WalletViewModel = hiltViewModel(),
	currency: String,
	toTransactionDetails: (String) -> Unit = {},
	onBack: () -> Unit = {}
){
	
	// Keyed on Unit, so the load runs once while this screen stays composed; a later change to
	// currency does not trigger a new load.
	LaunchedEffect(key1 = Unit) {
		model.getTransactions(currency = currency)
	}
	
	// The empty flow is the starting value until the LiveData emits; each newly emitted flow is
	// collected in place of the previous one.
	val transaction = model.transaction.observeAsState(flowOf<PagingData<Transaction>>())
	val items = transaction.value.collectAsLazyPagingItems()
	
	Column(Modifier.fillMaxSize().padding(start = 8.dp, end = 8.dp)) {
		Box(Modifier.fillMaxWidth().padding(10.dp)) {
			IconButton(onClick = { onBack() }, modifier = Modifier.align(Alignment.CenterStart)) {
				Icon(Icons.Rounded.ArrowBack, contentDescription = "back")
			}
			TextCompose(
				text = "Transaction History",
				Modifier
					.align(Alignment.Center)
					.wrapContentSize(),
				size = 20,
				fontWeight = FontWeight.SemiBold,
				textAlign = TextAlign.Center
			)
		}
		LazyColumn {
			// Null entries are paging placeholders and draw nothing; tapping a row passes that
			// transaction's id to toTransactionDetails.
			items(items){ item: Transaction? ->
				item?.let { TransactionItem(it, onClick = {toTransactionDetails(it.id)}) }
			}
			when {
				// The branches are checked in order, so refresh loading wins over append loading
				// and loading wins over errors; only the first match adds a row.
				items.loadState.refresh is LoadState.Loading -> {
					item {
						CircularProgressIndicator()
					}
				}
				items.loadState.append is LoadState.Loading -> {
					item {
						CircularProgressIndicator(modifier = Modifier.size(36.dp))
					}
				}
				// A refresh error gets a row sized to fill the list viewport, with a retry action.
				items.loadState.refresh is LoadState.Error -> {
					val e = items.loadState.refresh as LoadState.Error
					// Errors without a usable message show no error item
					if (e.error.localizedMessage != "no protocol: " && e.error.localizedMessage != null) {
						item {
							ErrorItem(
								message = e.error.localizedMessage!!,
								modifier = Modifier.fillParentMaxSize(),
								onClick = { items.retry() }
							)
						}
					}
				}
				// An append error adds a normal-sized row after the loaded items, and retry
				// re-runs the failed load.
				items.loadState.append is LoadState.Error -> {
					val e = items.loadState.append as LoadState.Error
					if (e.error.localizedMessage != "no protocol: " && e.error.localizedMessage != null){
						item {
							ErrorItem(
								message = e.error.localizedMessage!!,
								onClick = { items.retry() }
							)
						}
					}
				}
			}
		}
	}
}
