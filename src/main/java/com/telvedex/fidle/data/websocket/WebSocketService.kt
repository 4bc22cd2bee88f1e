/*
 * Declares a Scarlet web socket interface: two methods send string frames, and a coroutine channel
 * reports connection lifecycle events.
 */
package com.telvedex.fidle.data.websocket

import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import kotlinx.coroutines.channels.ReceiveChannel

interface WebSocketService {

    @Send
    fun sendMessage(message: String)
    @Send
    fun sendJson(json: String)

    @Receive
    fun observeConnection(): ReceiveChannel<WebSocket.Event>
}
