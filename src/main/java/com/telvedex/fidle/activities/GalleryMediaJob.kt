/*
 * Holds a string key constant for storing an integer value.
 */
package com.telvedex.fidle.activities

const val SAVED_INT_KEY = "int_key"
