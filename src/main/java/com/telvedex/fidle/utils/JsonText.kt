/*
 * The call form toJson(text) that the error handlers use: the same map as text.toJson(), the JSON
 * object's keys and values (Utils.kt).
 */
package com.telvedex.fidle.utils

fun toJson(json: String): Map<String, Any?> = json.toJson()
