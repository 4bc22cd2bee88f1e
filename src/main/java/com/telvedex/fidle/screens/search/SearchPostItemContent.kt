/*
 * Renders one post row in the search results list. For a non-null FeedItem it builds a Box layout
 * node step by step through the Composer, then keeps per-row state for the emoji, a popup flag and
 * a like flag. It builds the click handlers and passes everything to FeedsItemNew. The token from
 * Settings is collected before the null check and shared with the navigation, like and popup
 * handlers, which read its latest value when they run. When the popup flag is true, a Popup is
 * composed on top of the row. Every group and node opened here is closed in reverse order at the
 * end.
 */
package com.telvedex.fidle.screens.search

import android.content.Context

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.feeds.FeedsItemNew
import com.telvedex.fidle.utils.Settings

import kotlin.jvm.internal.Lambda

import timber.log.Timber

/**
 * Holds what each row needs from the search screen, so invoke can serve as the item content for
 * every paged item. muted, message and showDialog are MutableState objects held by reference, so
 * writes made by a row's handlers land in the caller's state.
 */
internal class SearchPostItemContent(
    private val dataStore: Settings,
    private val listState: LazyListState,
    private val lazyFeedItems: LazyPagingItems<FeedItem>,
    private val muted: MutableState<Boolean>,
    private val toSearch: (String, String) -> Unit,
    private val dirty: Int,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val navViewModel: NavViewModel,
    private val onShowSinglePost: (String) -> Unit,
    private val viewModel: SearchViewModel,
    private val profileOnclick: (String) -> Unit,
    private val context: Context
) : Lambda<Unit>(4), Function4<LazyItemScope, FeedItem?, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        feedItem: FeedItem?,
        composer: Composer,
        changed: Int
    ) {
        // Runs for every item, including null placeholders; the nullable toString prints "null"
        // for those.
        Timber.d(feedItem.toString())
        // Starts as null until tokenFlow emits. The handlers receive the State object rather than
        // its value, so a click always sees the newest token.
        val token = this.dataStore.tokenFlow.collectAsState(null, null, composer, 56, 2)
        // Null items render nothing. All the group and node calls below stay inside this branch,
        // so their starts and ends remain balanced on both paths.
        if (feedItem != null) {
            // The row is made focusable, and each focus change is sent to a SearchPostItemFocus
            // built for this feedItem.
            val modifier = Modifier.focusable().onFocusEvent(SearchPostItemFocus(feedItem))

            // Box(modifier) { ... } written out with explicit composer calls
            composer.startReplaceableGroup(733328855)
            sourceInformation(composer, "C(Box)P(2,1,3)70@3267L67,71@3339L130:Box.kt#2w3rfo")
            // Children are placed at the top start, and minimum constraints are not passed on to
            // them.
            val measurePolicy: MeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            sourceInformation(composer, "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh")
            val localDensity: CompositionLocal<Density> = LocalDensity
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val density: Density = composer.consume(localDensity)
            sourceInformationMarkerEnd(composer)
            val localLayoutDirection: CompositionLocal<LayoutDirection> = LocalLayoutDirection
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val layoutDirection: LayoutDirection = composer.consume(localLayoutDirection)
            sourceInformationMarkerEnd(composer)
            val localViewConfiguration: CompositionLocal<ViewConfiguration> = LocalViewConfiguration
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val viewConfiguration: ViewConfiguration = composer.consume(localViewConfiguration)
            sourceInformationMarkerEnd(composer)
            // Density, layout direction and view configuration are read from composition locals
            // above, then written into the node by the updater below.
            val constructor = ComposeUiNode.Constructor
            val skippableContent = materializerOf(modifier)
            // invalidApplier throws when the composer is not applying to a tree that can take this
            // node.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created; on recomposition the node already
            // in the slot is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Updater.set runs a setter only for a new node or a changed value. Reuse is disabled
            // while these four setters run.
            composer.disableReusing()
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(density, ComposeUiNode.SetDensity)
            updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            // Applies the focus modifier chain to the node before its children are composed.
            skippableContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            sourceInformation(composer, "C72@3384L9:Box.kt#2w3rfo")
            val boxScope: BoxScope = BoxScopeInstance

            // On the first pass this stores a state seeded from feedItem.emoji, and later passes
            // get the same object back. A later change to feedItem.emoji at this position does not
            // reset it. The popup and like states below follow the same rule.
            composer.startReplaceableGroup(-492369756)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            var rememberedEmoji = composer.rememberedValue()
            if (rememberedEmoji === Composer.Empty) {
                rememberedEmoji = mutableStateOf(feedItem.emoji)
                composer.updateRememberedValue(rememberedEmoji)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val emoji = rememberedEmoji as MutableState<String>

            composer.startReplaceableGroup(-492369756)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            var rememberedPopup = composer.rememberedValue()
            if (rememberedPopup === Composer.Empty) {
                rememberedPopup = mutableStateOf(false)
                composer.updateRememberedValue(rememberedPopup)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val showPopup = rememberedPopup as MutableState<Boolean>

            composer.startReplaceableGroup(-492369756)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            var rememberedLike = composer.rememberedValue()
            if (rememberedLike === Composer.Empty) {
                rememberedLike = mutableStateOf(feedItem.has_liked)
                composer.updateRememberedValue(rememberedLike)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val liked = rememberedLike as MutableState<Boolean>

            // Compares the first visible index with this item's index in the current snapshot. For
            // example, with firstVisibleItemIndex 3 and the item at index 3, the result is true.
            // indexOf returns -1 when the item is missing, which never matches. With equal
            // duplicates, only the first match counts.
            val isVisible = listState.firstVisibleItemIndex == lazyFeedItems.itemSnapshotList.items.indexOf(feedItem)
            val emojiText = emojiOf(emoji)
            val isLikedValue = isLiked(liked)
            val isMuted = muted.value
            // These four handlers are not remembered, so a new one is built on every
            // recomposition, each capturing this feedItem.
            val navigateAction: () -> Unit = SearchPostItemNavAction(token, message, showDialog, feedItem, navViewModel)
            val showSinglePostAction: () -> Unit = SearchPostItemShowSinglePost(token, message, showDialog, onShowSinglePost, feedItem)
            val likeAction: () -> Unit = SearchPostItemLike(token, message, showDialog, viewModel, feedItem, emoji, liked)
            val profileAction: () -> Unit = SearchPostItemProfileClick(profileOnclick, feedItem)

            // The handler is rebuilt only when the showPopup instance changes. Because showPopup
            // is itself remembered, it is normally built once per row.
            composer.startReplaceableGroup(1157296644)
            sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            val popupChanged = composer.changed(showPopup)
            var showPopupAction = composer.rememberedValue()
            if (popupChanged || showPopupAction === Composer.Empty) {
                showPopupAction = SearchPostItemShowPopup(showPopup)
                composer.updateRememberedValue(showPopupAction)
            }
            composer.endReplaceableGroup()

            val navProfileAction: () -> Unit = SearchPostItemNavProfile(navViewModel, feedItem)

            composer.startReplaceableGroup(1157296644)
            sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            val mutedChanged = composer.changed(muted)
            var toggleMuteAction = composer.rememberedValue()
            if (mutedChanged || toggleMuteAction === Composer.Empty) {
                toggleMuteAction = SearchPostItemToggleMute(muted)
                composer.updateRememberedValue(toggleMuteAction)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1157296644)
            sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            // Remembered slots are matched by position, so this handler and the one after it keep
            // separate slots even though both are keyed on toSearch. Reordering them would swap
            // their cached values.
            val searchChanged = composer.changed(toSearch)
            var searchAction = composer.rememberedValue()
            if (searchChanged || searchAction === Composer.Empty) {
                searchAction = SearchPostItemOnSearch(toSearch)
                composer.updateRememberedValue(searchAction)
            }
            composer.endReplaceableGroup()

            // A new share handler is built on each call, around the current context.
            val shareAction: (String) -> Unit = SearchPostItemShare(context)

            composer.startReplaceableGroup(1157296644)
            sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            val altSearchChanged = composer.changed(toSearch)
            var altSearchAction = composer.rememberedValue()
            if (altSearchChanged || altSearchAction === Composer.Empty) {
                altSearchAction = SearchPostItemOnSearchAlt(toSearch)
                composer.updateRememberedValue(altSearchAction)
            }
            composer.endReplaceableGroup()

            // Values are read here, so a change to emoji, liked or muted recomposes the row and
            // passes new values to FeedsItemNew. The two null arguments leave those handlers
            // unset.
            @Suppress("UNCHECKED_CAST")
            FeedsItemNew(
                feedItem, isVisible, navigateAction, showSinglePostAction, null, likeAction, profileAction,
                showPopupAction as () -> Unit, navProfileAction, emojiText, isLikedValue, isMuted,
                toggleMuteAction as () -> Unit, searchAction as (String) -> Unit, shareAction, null,
                altSearchAction as (String) -> Unit, composer, 8, 0, 32784
            )

            // The popup and its remembered dismiss slot exist only while showPopup is true.
            // Setting it to false removes both on the next recomposition.
            if (isPopupShown(showPopup)) {
                // The popup is anchored to the bottom centre and shifted 80 px left and 120 px up.
                val offset = IntOffset(-80, -120)
                val bottomCenter = Alignment.BottomCenter
                composer.startReplaceableGroup(1157296644)
                sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
                val dismissChanged = composer.changed(showPopup)
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === Composer.Empty) {
                    dismissAction = SearchPostItemDismissPopup(showPopup)
                    composer.updateRememberedValue(dismissAction)
                }
                composer.endReplaceableGroup()
                // The popup content receives emoji, liked and showPopup, so choices made in the
                // popup update the row's state and can close the popup.
                @Suppress("UNCHECKED_CAST")
                Popup(
                    bottomCenter, offset, dismissAction as () -> Unit, null,
                    composableLambda(
                        composer, 61119300, true,
                        SearchPostItemPopupContent(emoji, token, message, showDialog, viewModel, feedItem, liked, showPopup)
                    ),
                    composer, 24630, 8
                )
            }
            // Closes the two groups opened just before boxScope, then the node, then the Layout
            // group and finally the Box group.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }

    /**
     * Each helper only reads or writes a MutableState value; a write makes every reader of that
     * state recompose.
     */
    companion object {
        @JvmStatic
        internal fun emojiOf(emoji: MutableState<String>): String {
            return emoji.value
        }

        @JvmStatic
        internal fun setEmoji(emoji: MutableState<String>, value: String) {
            emoji.value = value
        }

        @JvmStatic
        internal fun isPopupShown(showPopup: MutableState<Boolean>): Boolean {
            return showPopup.value
        }

        @JvmStatic
        internal fun setPopupShown(showPopup: MutableState<Boolean>, value: Boolean) {
            showPopup.value = value
        }

        @JvmStatic
        private fun isLiked(liked: MutableState<Boolean>): Boolean {
            return liked.value
        }

        @JvmStatic
        internal fun setLiked(liked: MutableState<Boolean>, value: Boolean) {
            liked.value = value
        }
    }
}
