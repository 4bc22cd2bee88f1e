/*
 * The NFT jobs in MainActivity against the stand-in backend, for a signed-in user with a post that
 * has an image: create a collection, mint an NFT from the post into a collection (name, collection
 * picked in the dialog, confirm), view a collection's NFTs (a tap opens the NFT's post), and the
 * drawer's NFT marketplace. The first three open at their route in a NavHost of the app's NFT
 * graph, beside plain "start", "myProfile" and "reply/{postId}" destinations that mark where the
 * graph hands over (the profile screen, their entry in the app, is not in the build yet); the
 * marketplace opens from the app's own drawer.
 */
package com.telvedex.fidle.screens.NFT

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.BlobDataPart
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.navigation.graphs.nftGraph
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Settings
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NftTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopApp() {
        // the activity goes first, so that its view models' work is cancelled before Koin stops
        rule.activityRule.scenario.close()
        stopKoin()
    }

    private val api = "https://api.social.example"
    private val username = "ada${System.nanoTime()}"
    private lateinit var postId: String
    private lateinit var navController: NavHostController

    /** A signed-in user (the token stored as the log-in screen stores it) with a post with an image. */
    @Before
    fun signInWithAPost() {
        await(AuthManager.register(username, "s3cret", "s3cret", "$username@example.com", "Ada", "Lovelace"))
        val token = JSONObject(await(AuthManager.login(username, "s3cret"))).getString("auth_token")
        runBlocking { GlobalContext.get().get<Settings>().setToken(token) }
        postId = send(
            Fuel.upload("$api/posts/", Method.POST, listOf("content" to "Lagos at dusk"))
                .add(BlobDataPart(ByteArrayInputStream(byteArrayOf(1, 2, 3)), "media", "dusk.png", contentType = "image/png"))
        ).getString("id")
    }

    @Test
    fun createsACollection() {
        open("Create NFT Collection")
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Dusk")
        fields[1].performTextInput("DSK")
        rule.onNodeWithText("Create Collection").performClick()
        waitForText("start")
        val mine = JSONObject(get("$api/collections/?owner=$username")).getJSONArray("results")
        assertEquals(1, mine.length())
        assertEquals("DSK", mine.getJSONObject(0).getString("symbol"))
    }

    @Test
    fun mintsAnNftFromThePostIntoAPickedCollection() {
        val collection = collection("Dusk")
        open("Create NFT/$postId")
        waitForText("Lagos at dusk")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Lagos #1")
        rule.onAllNodes(hasSetTextAction())[0].performImeAction()
        rule.onNodeWithText("Collections").performClick()
        rule.onNodeWithText("Dusk").performClick()
        // the form is taller than the test screen: click through the semantics action
        rule.onNodeWithText("Create NFT").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Continue").performClick()
        waitForText("Back To Profile")

        val nft = JSONArray(get("$api/collections/$collection/nfts/")).getJSONObject(0)
        assertEquals(listOf("Lagos #1", "Lagos at dusk", postId), listOf(nft.getString("name"), nft.getString("description"), nft.getString("post")))
        assertTrue(JSONObject(get("$api/posts/$postId/")).getBoolean("is_nft"))
        rule.onNodeWithText("Back To Profile").performClick()
        waitForText("myProfile")
    }

    @Test
    fun showsACollectionsNftsAndOpensAnNftsPost() {
        val collection = collection("Dusk")
        send("https://api.app-backend.example/nft/".httpPost()
            .body("""{"name":"Lagos #1","description":"","post":"$postId","collection":"$collection"}"""))
        open("Collection NFT/$collection")
        waitForText("Lagos #1")
        rule.onNodeWithText("#1").assertExists()
        rule.onNodeWithText("Dusk").assertExists()
        rule.onNodeWithText("Lagos #1").performClick()
        waitForText("reply $postId")
    }

    @Test
    fun drawerOpensTheNftMarketplace() {
        rule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
        rule.onNodeWithText("Nft Marketplace").performClick()
        waitForText("Coming Soon...")
    }

    /** A collection of the signed-in user, made on the backend; its id. */
    private fun collection(name: String): String =
        send("https://api.app-backend.example/collections/".httpPost()
            .body("""{"name":"$name","description":"","symbol":"DSK"}""")).getString("id")

    /** The app's NFT graph in MainActivity, opened at the route where the job starts. */
    private fun open(route: String) {
        rule.runOnUiThread {
            rule.activity.setContent {
                navController = rememberNavController()
                val settings = GlobalContext.get().get<Settings>()
                val navViewModel: NavViewModel = hiltViewModel()
                NavHost(navController, startDestination = "start") {
                    composable("start") { Text("start") }
                    nftGraph(navController, settings, navViewModel)
                    composable("home") { Text("home") }
                    composable("myProfile") { Text("myProfile") }
                    composable("reply/{postId}") { Text("reply ${it.arguments?.getString("postId")}") }
                }
            }
        }
        rule.waitForIdle()
        rule.runOnUiThread { navController.navigate(route) }
        rule.waitForIdle()
    }

    private fun get(url: String): String = url.httpGet().responseString().third.get()

    private fun send(request: Request): JSONObject = JSONObject(request.responseString().third.get())

    private fun waitForText(text: String) =
        waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Fuel and the screens' coroutines answer on the main looper, which Robolectric runs when told. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        condition()
    }

    private fun <T> await(request: AuthManager.AuthResult<T, FuelError>): T {
        var result: Result<T>? = null
        request.addOnSuccessListener { result = Result.success(it) }
            .addOnFailureListener { result = Result.failure(it) }
        waitFor { result != null }
        return result!!.getOrThrow()
    }
}
