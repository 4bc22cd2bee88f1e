/*
 * Click handler for a wallet option. On page 0 it selects option 4 in the shared state and opens
 * the bottom sheet. On any other page it opens WebActivity on a fixed about page passed as the
 * "url" extra.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Context
import android.content.Intent
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.activities.WebActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Constructor order differs from OptionClickHandler3: context comes after scope, so positional
 * callers must match this order.
 */
class OptionClickHandler5(
    private val page:Int,
    private val option: MutableState<Int>,
    private val scope : CoroutineScope,
    private val context: Context,
    private val bottomSheetState: ModalBottomSheetState,
): () -> Unit{
    override fun invoke() {
        if (page == 0){
            option.value = 4
            // show() suspends, so it is launched in the given scope.
            scope.launch {
                bottomSheetState.show()
            }
        }else{
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", "https://about-page.example/about/")
            context.startActivity(intent)
        }
    }

}
