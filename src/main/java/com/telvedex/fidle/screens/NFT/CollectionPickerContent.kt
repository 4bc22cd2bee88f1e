/*
 * Renders a collection picker: a single-line search field above a lazily built list of
 * collections. The search text lives in a MutableState owned by the caller, so typing writes
 * straight into it and anything reading it recomposes. The list body comes from
 * CollectionListContent, which gets the collection list, the selected-collection state, the dialog
 * flag and the create callback, so selecting and creating are handled there rather than here.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Collections
import com.telvedex.fidle.ui.theme.Gray_al
import com.telvedex.fidle.utils.SizeUtil

internal class CollectionPickerContent(
    private val search: MutableState<TextFieldValue>,
    private val collectionList: List<Collections>,
    private val selectedCollection: MutableState<Collections>,
    private val openDialog3: MutableState<Boolean>,
    private val toCreateCollection: () -> Unit
) {
    /**
     * Must run inside a composition because it emits Column, TextField and LazyColumn; the
     * instance holds no state of its own, only the caller's states and callback.
     */
    @Composable
    operator fun invoke() {
        // The 15 dp and 20 dp design paddings go through SizeUtil before use instead of being
        // applied raw.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = SizeUtil().getWidth(15.dp),
                    vertical = SizeUtil().getHeight(20.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All indicator colors are transparent, so the field shows no underline; the Int
            // passed to RoundedCornerShape is a percentage, rounding each corner by 15 percent of
            // the shape's size.
            TextField(
                value = search.value,
                onValueChange = { search.value = it },
                modifier = Modifier
                    .fillMaxWidth(),
                placeholder = {
                    Row() {

                        Text(
                            text = stringResource(id = R.string.search),
                            fontWeight = FontWeight.Normal,
                        )
                    }
                },
                singleLine = true,
                shape = RoundedCornerShape(15),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Gray,
                    disabledTextColor = Color.Transparent,
                    backgroundColor = Gray_al,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    placeholderColor = Color.Gray,
                )
            )

            // The CollectionListContent instance is passed as the LazyColumn content, so its items
            // are composed only as they scroll into view.
            LazyColumn(
                content = CollectionListContent(
                    collectionList = collectionList,
                    selectedCollection = selectedCollection,
                    openDialog3 = openDialog3,
                    toCreateCollection = toCreateCollection,
                )
            )

        }

    }

}
