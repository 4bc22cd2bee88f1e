/*
 * The chat jobs through MainActivity as the app starts it (a later run, signed in), against the
 * stand-in backend: the bottom bar's Message lists a chat another user started, with its unread
 * count, and opening it reads it; a message sent in the chat shows there and reaches the other
 * user; the chat's More shows the peer, whose header opens their profile; the list's new-chat
 * button lists the people the user follows; one of them opens the chat with them, and a message
 * sent there reaches them; a reply to a
 * story opened from the home's stories strip reaches its author as a chat message.
 */
package com.telvedex.fidle.screens.chats

import com.telvedex.fidle.stopKoinWhenIdle
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Method
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.await
import com.telvedex.fidle.newUser
import com.telvedex.fidle.signIn
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.waitFor
import com.telvedex.fidle.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    private val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    /** The send button beside the message field. */
    private val send = button and hasAnySibling(hasSetTextAction())

    /** Sends "Hi Grace" in the open chat: it shows, and Grace (her token) has it. */
    private fun sendHiGrace(graceToken: String) {
        rule.onNode(hasSetTextAction()).performTextInput("Hi Grace")
        rule.onNode(send).performClick()
        rule.waitForText("Hi Grace")
        waitFor { chats(graceToken).contains("\"content\":\"Hi Grace\"") }
    }

    @Test
    fun messageListShowsAnUnreadChatAndOpeningItReadsIt() {
        val (grace, ada) = graceWrotesToAda()
        launch {
            rule.onNodeWithText("Message").performClick()
            val row = hasText(grace.first) and hasText("Hello Ada") and hasText("1") and hasClickAction()
            rule.waitUntil(10_000) { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(row).performClick()
            rule.waitForText("Grace Tester")
            waitFor { chats(ada.second).contains("\"unread_count\":0") }
        }
    }

    @Test
    fun aMessageSentInTheChatShowsAndReachesThePeer() {
        val (grace, _) = graceWrotesToAda()
        launch {
            openChatWith(grace.first)
            sendHiGrace(grace.second)
        }
    }

    @Test
    fun chatMoreShowsThePeerAndOpensTheirProfile() {
        val (grace, _) = graceWrotesToAda()
        launch {
            openChatWith(grace.first)
            rule.onAllNodes(button and hasAnySibling(hasText("Grace Tester"))).onLast().performClick()
            rule.waitForText("@${grace.first}")
            rule.onNodeWithText("Grace Tester").performClick()
            rule.waitForText("Follow")
        }
    }

    @Test
    fun peopleYouKnowStartsAChat() {
        val (grace, ada) = graceWrotesToAda()
        signIn(grace.second)
        val graceId = await(AuthManager.getUser()).getOrThrow().id
        signIn(ada.second)
        Fuel.post(Endpoints.FOLLOW(graceId)).responseString()
        launch {
            rule.onNodeWithText("Message").performClick()
            rule.onNodeWithContentDescription("Add chat").performClick()
            rule.waitForText(grace.first)
            rule.onNodeWithText(grace.first).performClick()
            rule.waitForText("Grace Tester")
            sendHiGrace(grace.second)
        }
    }

    @Test
    fun aStoryReplyReachesTheAuthorAsAChatMessage() {
        val grace = newUser("Grace")
        signIn(grace.second)
        Fuel.upload("https://api.app-backend.example/user/my-stories/", Method.POST, listOf("content" to "Morning run")).responseString()
        signIn(newUser("Ada").second)
        launch {
            rule.waitForText(grace.first)
            // the story's picture above Grace's name in the home's stories strip (earlier tests' stories stand beside it)
            val name = rule.onNodeWithText(grace.first).fetchSemanticsNode().boundsInRoot
            val above = SemanticsMatcher("above ${grace.first}") { name.center.x in it.boundsInRoot.left..it.boundsInRoot.right }
            rule.onNode(hasClickAction() and hasAnySibling(hasText(grace.first)) and above).performClick()
            rule.waitForText("Morning run")
            rule.onNode(hasSetTextAction() and hasText("Reply")).performTextInput("Nice run")
            // the send button inside the reply field
            rule.onNode(button and hasAnyAncestor(hasSetTextAction() and hasText("Nice run"))).performClick()
            waitFor { chats(grace.second).contains("\"content\":\"Nice run\"") }
        }
    }

    /** Grace and Ada, each (username, token); Grace has written "Hello Ada" and Ada is signed in. */
    private fun graceWrotesToAda(): Pair<Pair<String, String>, Pair<String, String>> {
        val grace = newUser("Grace")
        val ada = newUser("Ada")
        signIn(grace.second)
        await(PostManager.sendChat("Hello Ada", ada.first)).getOrThrow()
        signIn(ada.second)
        return grace to ada
    }

    /** The chat list as the holder of token gets it from the backend. */
    private fun chats(token: String): String =
        Fuel.get(Endpoints.GET_CHATS).header("Authorization", "Token $token").responseString().third.get()

    /**
     * Opens the chat from the list. The tests don't wait for the messages it loads on opening: a
     * local backend answers so soon that Room's paging source for the chat may not yet watch the
     * table when they are stored (room-paging starts watching asynchronously), and then they show
     * only with the next change, such as a sent message.
     */
    private fun openChatWith(username: String) {
        rule.onNodeWithText("Message").performClick()
        rule.waitForText(username)
        rule.onNodeWithText(username).performClick()
        rule.waitForText("Grace Tester")
    }

    /** The app as a later run opens it: the onboarding done, home with its bottom bar. */
    private fun launch(job: () -> Unit) {
        runBlocking { GlobalContext.get().get<Settings>().setFirstRun() }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Watch")
            job()
        }
    }
}
