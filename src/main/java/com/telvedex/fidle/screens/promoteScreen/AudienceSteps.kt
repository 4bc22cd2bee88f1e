/*
 * The audience step's routes and its check. AuthScreen names the boost flow's destinations that
 * the audience step opens (the location and interest pickers, then the budget); validate checks
 * the gender and age range the audience step gives and, when they hold, saves them for boostPost,
 * answering Results.Success or Results.Error with the reason.
 */
package com.telvedex.fidle.screens.promoteScreen

sealed class AuthScreen(val route: String) {
    object LocationAud : AuthScreen("choose/Location")
    object Interest : AuthScreen("choose/Interest")
    object Budget : AuthScreen("Your Budget")
}

sealed class Results<out T> {
    data class Success<T>(val data: T) : Results<T>()
    data class Error(val message: String) : Results<Nothing>()
}

/**
 * The audience step gives only the gender and the two ages and leaves the other values empty; they
 * are not read. The ages must be whole numbers, the least first.
 */
fun BoostPostViewModel.validate(
    goal: String,
    location: String,
    interest: String,
    budget: String,
    gender: String,
    startDate: String,
    endDate: String,
    minAge: String,
    maxAge: String
): Results<String> {
    val min = minAge.toIntOrNull()
    val max = maxAge.toIntOrNull()
    if (gender.isEmpty()) return Results.Error("Choose a gender")
    if (min == null || max == null || min > max) return Results.Error("Choose an age range")
    saveAudience(gender, min, max)
    return Results.Success(gender)
}
