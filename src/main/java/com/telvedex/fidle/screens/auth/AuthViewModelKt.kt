/*
 * Declares file-private, initially empty mutable lists for countries, states and cities, all typed
 * Country.
 */
package com.telvedex.fidle.screens.auth

import com.telvedex.fidle.data.dataModels.Country

private val countryList: MutableList<Country> = mutableListOf()

private val stateList: MutableList<Country> = mutableListOf()

private val cityList: MutableList<Country> = mutableListOf()
