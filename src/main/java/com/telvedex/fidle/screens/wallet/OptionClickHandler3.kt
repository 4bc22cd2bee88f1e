/*
 * Click handler for a wallet option. On page 0 it selects option 3 in the shared state and opens
 * the bottom sheet. On any other page it opens WebActivity on a fixed web address passed as the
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

class OptionClickHandler3(
    private val page:Int,
    private val context: Context,
    private val option: MutableState<Int>,
    private val scope : CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
): () -> Unit{
    override fun invoke() {
        if (page == 0){
            // The option is written before the sheet's show is launched, so it already holds 3
            // when the sheet starts opening.
            option.value = 3
            // show() suspends, so it runs in the supplied scope.
            scope.launch {
                bottomSheetState.show()
            }
        }else{
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", "https://token-site.example/")
            context.startActivity(intent)
        }
    }

}
