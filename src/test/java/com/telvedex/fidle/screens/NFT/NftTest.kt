/*
 * The NFT jobs through MainActivity as the app starts it (a later run, signed in), against the
 * stand-in backend, for a user with a complete profile and a post that has an image. From the
 * bottom bar's Profile, the NFTs tab's Create opens the collection form, whose collection the
 * backend then lists and the profile's tab shows; a collection in the tab lists its NFTs, and a tap
 * opens the NFT's post; the drawer opens the NFT marketplace; the menu of a post on my profile
 * offers Convert To NFT, whose form mints the post into a chosen collection.
 */
package com.telvedex.fidle.screens.NFT

import com.telvedex.fidle.stopKoinWhenIdle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.BlobDataPart
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.await
import com.telvedex.fidle.unique
import com.telvedex.fidle.waitFor
import com.telvedex.fidle.waitForWholeText
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Settings
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NftTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    private val api = "https://api.social.example"
    private val username = unique("ada")
    private lateinit var postId: String

    /** A signed-in user (the token stored as the log-in screen stores it, the profile complete) with a post with an image. */
    @Before
    fun signInWithAPost() {
        await(AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", "Ada", "Lovelace")).getOrThrow()
        val token = JSONObject(await(AuthManager.login(username, "s3cret")).getOrThrow()).getString("auth_token")
        runBlocking { GlobalContext.get().get<Settings>().setToken(token) }
        await(AuthManager.updateUser("1", "1", "1", "Female", username, "music")).getOrThrow()
        postId = send(
            Fuel.upload("$api/posts/", Method.POST, listOf("content" to "Lagos at dusk"))
                .add(BlobDataPart(ByteArrayInputStream(byteArrayOf(1, 2, 3)), "media", "dusk.png", contentType = "image/png"))
        ).getString("id")
    }

    @Test
    fun createsACollection() = myNftTab {
        // the tab's Create card (the bottom bar has a Create tab too)
        rule.waitForWholeText("Create")
        rule.onNode(hasText("Create") and !isSelectable()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForWholeText("Create Collection")
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Dusk")
        fields[1].performTextInput("DSK")
        tap("Create Collection")
        // back on the profile, whose NFTs tab now shows the collection
        rule.waitFor { has("Dusk") && !has("Create Collection") }
        val mine = JSONObject(get("$api/collections/?owner=$username")).getJSONArray("results")
        assertEquals(1, mine.length())
        assertEquals("DSK", mine.getJSONObject(0).getString("symbol"))
    }

    @Test
    fun showsACollectionsNftsAndOpensAnNftsPost() {
        val collection = send("https://api.app-backend.example/collections/".httpPost()
            .body("""{"name":"Dusk","description":"","symbol":"DSK"}""")).getString("id")
        send("https://api.app-backend.example/nft/".httpPost()
            .body("""{"name":"Lagos #1","description":"","post":"$postId","collection":"$collection"}"""))
        myNftTab(badge = true) {
            tap("Dusk")
            rule.waitFor { has("Lagos #1") && has("#1") && has("Dusk") }
            tap("Lagos #1")
            // the post's own screen
            rule.waitFor { has("Lagos at dusk", substring = true) && !has("Lagos #1") }
            nftBadgeShows()
        }
    }

    @Test
    fun mintsAnNftFromAPostOnMyProfile() {
        val collection = send("https://api.app-backend.example/collections/".httpPost()
            .body("""{"name":"Dusk","description":"","symbol":"DSK"}""")).getString("id")
        launch {
            tap("Profile")
            rule.waitFor { has("Lagos at dusk", substring = true) }
            // the post card's icon buttons: comments, views, then its menu
            rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText("Lagos at dusk", substring = true)))
                .onLast().performSemanticsAction(SemanticsActions.OnClick)
            tap("Convert To NFT")
            rule.waitForWholeText("Create NFT")
            rule.onAllNodes(hasSetTextAction())[0].performTextInput("Lagos #1")
            // the picker opens only once the post's author's collections have loaded: until then a tap does nothing
            rule.waitFor { has("Dusk") || false.also { rule.onNodeWithText("Collections").performSemanticsAction(SemanticsActions.OnClick) } }
            tap("Dusk")
            // the form's button, below its title
            rule.onNode(hasText("Create NFT") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
            tap("Continue")
            rule.waitFor { get("$api/collections/$collection/nfts/").contains("Lagos #1") }
        }
    }

    @Test
    fun drawerOpensTheNftMarketplace() = launch {
        rule.onAllNodes(isRoot())[0].performTouchInput { swipeRight(startX = 1f, endX = centerX) }
        tap("Nft Marketplace")
        rule.waitForWholeText("Coming Soon...")
    }

    /** The bottom bar's Profile (its post showing the NFT badge, if badge), then the profile's NFTs tab. */
    private fun myNftTab(badge: Boolean = false, job: () -> Unit) = launch {
        tap("Profile")
        rule.waitForWholeText("@$username")
        if (badge) nftBadgeShows()
        tap("NFTs")
        job()
    }

    /** The app as a later run opens it: the onboarding done, home with its bottom bar. */
    private fun launch(job: () -> Unit) {
        runBlocking { GlobalContext.get().get<Settings>().setFirstRun() }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForWholeText("Watch")
            // the update prompt comes five seconds after the start (its window would close a dropdown): out of the way first
            rule.mainClock.advanceTimeBy(6_000)
            tap("cancel")
            job()
        }
    }

    /** An NFT post's badge: the 50 dp icon without a label. */
    private fun nftBadgeShows() {
        val side = with(rule.density) { 50.dp.roundToPx() }
        rule.waitFor { rule.onAllNodes(hasContentDescription(""), true).fetchSemanticsNodes().any { it.size.width == side } }
    }

    private fun get(url: String): String = url.httpGet().responseString().third.get()

    private fun send(request: Request): JSONObject = JSONObject(request.responseString().third.get())

    /** Clicks through the semantics action: a node may lie below the screen's fold. */
    private fun tap(text: String) {
        rule.waitForWholeText(text)
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun has(text: String, substring: Boolean = false) =
        rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

}
