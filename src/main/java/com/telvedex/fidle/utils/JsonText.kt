/*
 * toJson(text) reads a JSON object's text into a map, as String.toJson() does, for callers that
 * pass the text as the argument.
 */
package com.telvedex.fidle.utils

fun toJson(text: String): Map<String, Any?> = text.toJson()
