/*
 * The stand-in backend's account calls (see Backend.kt), as the app's AuthManager makes them:
 * register, token login and logout, the current user (read and update), password change, the
 * e-mailed codes for password reset and e-mail verification, another user by id, blocking and the
 * blocked list, the profile picture upload and the level upgrade. It replaces the app's servers'
 * auth and user endpoints; every answer is computed from the Store.
 */
package stubs.backend

/**
 * Registers the account calls on Routes; each handler reads fields from the call, checks them
 * against the shared Store, and either throws an HttpError (400 with field-keyed messages, or not
 * found) or changes Store records and answers with the user's JSON or no content. Registration
 * collects every blank or invalid field before refusing, then stores the user, applies any
 * referral code, and mails a verification code that the verify call later matches and removes.
 * Login hands back the user's existing token if there is one, else a new one, and calls that use
 * requireUser need that token until logout removes it. A password reset works only after send-otp
 * has stored a code under the lowercased e-mail, and the code is removed once used. Blocking
 * toggles, and a new block also drops the follows both ways; an upgrade must go to a higher rank.
 */
fun Routes.authRoutes(store: Store) {
    post("/auth/users/") { call ->
        val username = call.field("username")
        val email = call.field("email").trim()
        val password = call.field("password")
        val errors = linkedMapOf<String, String>()
        for (name in listOf("username", "email", "password", "re_password")) {
            if (call.field(name).isBlank()) errors[name] = "This field may not be blank."
        }
        if ("username" !in errors) {
            if (!username.matches(Regex("[\\w.@+-]+"))) {
                errors["username"] = "Enter a valid username. This value may contain only letters, numbers, and @/./+/-/_ characters."
            } else if (store.userByUsername(username) != null) {
                errors["username"] = "A user with that username already exists."
            }
        }
        if ("email" !in errors) {
            if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
                errors["email"] = "Enter a valid email address."
            } else if (store.userByEmail(email) != null) {
                errors["email"] = "user with this email already exists."
            }
        }
        if (errors.isEmpty() && password != call.field("re_password")) {
            errors["non_field_errors"] = "The two password fields didn't match."
        }
        if (errors.isNotEmpty()) throw HttpError(400, obj(*errors.map { (field, message) -> field to listOf(message) }.toTypedArray()))

        val id = store.newId()
        val user = UserRecord(
            id, username, email, call.field("first_name").trim(), call.field("last_name").trim(),
            passwordHash = "", dateJoined = store.now(),
            referralCode = store.hash(username, "referral").take(8).uppercase(), levelId = store.lowestLevel().id
        )
        store.setPassword(user, password)
        store.users[id] = user
        store.refer(call.field("referral_code"), user)
        val code = store.newCode()
        store.verifyCodes[id] = code
        store.mail(email, "your verification code is $code")
        Reply.json(store.userJson(user), 201)
    }

    post("/auth/token/login/") { call ->
        val user = store.userByUsername(call.field("username"))
        if (user == null || !store.passwordMatches(user, call.field("password"))) {
            throw invalid("non_field_errors", "Unable to log in with provided credentials.")
        }
        val token = store.tokens.entries.find { it.value == user.id }?.key
            ?: store.newToken().also { store.tokens[it] = user.id }
        Reply.json(obj("auth_token" to token))
    }

    post("/auth/token/logout/") { call ->
        call.requireUser()
        store.tokens.remove(call.token)
        Reply.noContent()
    }

    get("/auth/users/me/") { call -> Reply.json(store.userJson(call.requireUser())) }

    put("/auth/users/me/") { call ->
        val user = call.requireUser()
        val body = call.json
        val countryId = if ("country_id" in body) call.field("country_id") else user.countryId
        val stateId = if ("state_id" in body) call.field("state_id") else user.stateId
        val cityId = if ("city_id" in body) call.field("city_id") else user.cityId
        val country = countryId.takeIf { it.isNotEmpty() }?.let { store.country(it) ?: throw invalid("country_id", "Invalid pk \"$it\" - object does not exist.") }
        val state = stateId.takeIf { it.isNotEmpty() }?.let { store.state(it) ?: throw invalid("state_id", "Invalid pk \"$it\" - object does not exist.") }
        val city = cityId.takeIf { it.isNotEmpty() }?.let { store.city(it) ?: throw invalid("city_id", "Invalid pk \"$it\" - object does not exist.") }
        if (state != null && country?.states?.contains(state) != true) throw invalid("state_id", "The state is not in the chosen country.")
        if (city != null && state?.cities?.contains(city) != true) throw invalid("city_id", "The city is not in the chosen state.")
        if ("username" in body) {
            val username = call.field("username")
            if (!username.matches(Regex("[\\w.@+-]+"))) throw invalid("username", "Enter a valid username.")
            if (store.userByUsername(username)?.let { it !== user } == true) throw invalid("username", "A user with that username already exists.")
            user.username = username
        }
        if ("gender" in body) user.gender = call.field("gender")
        if ("interest_list" in body) user.interests = call.field("interest_list")
        user.countryId = countryId
        user.stateId = stateId
        user.cityId = cityId
        Reply.json(store.userJson(user))
    }

    post("/auth/users/set_password/") { call ->
        val user = call.requireUser()
        if (!store.passwordMatches(user, call.field("current_password"))) throw invalid("current_password", "Invalid password.")
        if (call.field("new_password").isBlank()) throw invalid("new_password", "This field may not be blank.")
        if (call.field("new_password") != call.field("re_new_password")) {
            throw invalid("non_field_errors", "The two password fields didn't match.")
        }
        store.setPassword(user, call.field("new_password"))
        Reply.noContent()
    }

    post("/users/password/send-otp/") { call ->
        val email = call.field("email").trim()
        val user = store.userByEmail(email) ?: throw invalid("email", "No account uses this email address.")
        val code = store.newCode()
        store.resetCodes[user.email.lowercase()] = code
        store.mail(user.email, "your password reset code is $code")
        Reply.json(obj("detail" to "A code was sent to ${user.email}."))
    }

    post("/users/password/reset/") { call ->
        val email = call.field("email").trim().lowercase()
        val user = store.userByEmail(email)
        if (user == null || store.resetCodes[email] == null || store.resetCodes[email] != call.field("code").trim()) {
            throw invalid("code", "The code is invalid or has expired.")
        }
        if (call.field("password").isBlank()) throw invalid("password", "This field may not be blank.")
        store.setPassword(user, call.field("password"))
        store.resetCodes.remove(email)
        Reply.json(obj("detail" to "The password has been reset."))
    }

    post("/users/verify/") { call ->
        val otp = call.field("otp").trim()
        // the code sent to the signed-in user or, without a token, to whoever it was sent
        val userId = store.verifyCodes.entries.find { (id, code) -> code == otp && (call.user == null || call.user?.id == id) }?.key
        val user = userId?.let(store.users::get) ?: throw invalid("otp", "The code is invalid or has expired.")
        user.isVerified = true
        store.verifyCodes.remove(user.id)
        Reply.json(store.userJson(user))
    }

    get("/users/{id}/") { call -> Reply.json(store.userJson(store.users[call.params["id"]] ?: throw notFound(), call.user)) }

    post("/users/{id}/toggle-block/") { call ->
        val user = call.requireUser()
        val other = store.users[call.params["id"]] ?: throw notFound()
        if (other === user) throw HttpError(400, obj("detail" to "You cannot block yourself."))
        if (!user.blocked.remove(other.id)) {
            user.blocked += other.id
            // a block ends the follows both ways
            store.follows.remove(user.id to other.id)
            store.follows.remove(other.id to user.id)
        }
        Reply.json(store.userJson(other, user))
    }

    get("/user/blocked-users") { call ->
        val user = call.requireUser()
        call.page(user.blocked.mapNotNull(store.users::get)) { store.suggestionJson(it) }
    }

    post("/user/update-profile-picture/") { call ->
        val user = call.requireUser()
        val caption = call.parts["caption"]?.text ?: ""
        val file = call.parts["media"]
        val media = if (file != null) {
            store.saveMedia("profile_images", file.fileName, file.contentType, file.bytes, caption)
        } else {
            user.profileImage?.media
        }
        user.profileImage = ProfileImage(caption, media)
        Reply.json(store.userJson(user))
    }

    post("/user/upgrade") { call ->
        val user = call.requireUser()
        val level = store.level(call.field("level_id")) ?: throw invalid("level_id", "No level has this id.")
        val current = store.level(user.levelId) ?: store.lowestLevel()
        if (level.rank <= current.rank) throw invalid("level_id", "You are already at ${current.name}, which is this level or above.")
        user.levelId = level.id
        Reply.json(store.userJson(user))
    }
}
