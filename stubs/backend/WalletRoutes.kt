/*
 * The stand-in backend's wallet and referral calls (see Backend.kt), as WalletViewModel,
 * TransactionDataSource, ReferralsDataSource, GetStatistics and PostManager.claimReward make them.
 * Each user's wallet is a list of stored transactions: a demo wallet opens with an opening credit
 * of FIDLE and FPW, and every send (share-token, to a username), transfer or withdrawal (to a
 * wallet address: another user's wallet is credited, any other address is paid out), swap and
 * claimed referral reward adds entries. A user registered with another's referral code (the
 * sign-up's optional referral_code) is that user's referral. Balances, the last day's change,
 * histories and referral statistics are computed from those entries. A wallet PIN is set,
 * verified and changed per user; every payment needs it. The state lives in a
 * WalletState kept per Store.
 */
package stubs.backend

import java.util.WeakHashMap
import kotlinx.serialization.json.JsonObject

/** The USD value of one token (the wallet's rates; a swap converts through them). */
private val usdRate = mapOf("FIDLE" to 0.05, "FPW" to 0.01)

/** What a demo wallet opens with. */
private val openingCredit = mapOf("FIDLE" to 100.0, "FPW" to 100.0)

/** The reward, in FIDLE, a referral earns its referrer. */
private const val REFERRAL_REWARD = 10.0

class TransactionRecord(
    val id: String,
    val userId: String,
    val type: String,
    val amount: Double,
    val currency: String,
    val channel: String,
    val description: String,
    val fromAddress: String,
    val toAddress: String,
    val created: Long
)

class ReferralRecord(val id: String, val referrerId: String, val refereeId: String, val created: Long) {
    var claimed = false
}

class WalletState {
    val transactions = mutableListOf<TransactionRecord>()
    val pins = mutableMapOf<String, String>()
    val opened = mutableSetOf<String>()
    val referrals = linkedMapOf<String, ReferralRecord>()
}

private val states = WeakHashMap<Store, WalletState>()

val Store.wallet: WalletState get() = synchronized(states) { states.getOrPut(this) { WalletState() } }

fun Store.walletAddress(user: UserRecord): String = "0x" + hash(user.id, "wallet").take(40)

/** The user's entries, the opening credit written on first use. */
fun Store.transactions(user: UserRecord): List<TransactionRecord> {
    if (wallet.opened.add(user.id)) {
        openingCredit.forEach { (currency, amount) ->
            record(user, "credit", amount, currency, "demo", "Demo wallet opening balance", "", walletAddress(user))
        }
    }
    return wallet.transactions.filter { it.userId == user.id }
}

fun Store.balance(user: UserRecord, currency: String, before: Long = Long.MAX_VALUE): Double =
    transactions(user).filter { it.currency == currency && it.created < before }
        .sumOf { if (it.type == "credit") it.amount else -it.amount }

private fun Store.record(
    user: UserRecord, type: String, amount: Double, currency: String, channel: String, description: String,
    from: String, to: String
): TransactionRecord = TransactionRecord(newId(), user.id, type, amount, currency, channel, description, from, to, epoch())
    .also { wallet.transactions += it }

fun Store.transactionJson(t: TransactionRecord): JsonObject = obj(
    "id" to t.id,
    "amount" to t.amount,
    "block_number" to 0,
    "channel" to t.channel,
    "currency" to t.currency,
    "date_created" to t.created.toString(),
    "description" to t.description,
    "on_chain" to false,
    "status" to "completed",
    "trx_hash" to "0x" + hash(t.id, "transaction"),
    "wallet" to walletAddress(users.getValue(t.userId)),
    "transaction_type" to t.type,
    "from_address" to t.fromAddress,
    "to_address" to t.toAddress
)

fun Routes.walletRoutes(store: Store) {
    get("/user/wallet-balances/") { call ->
        val user = call.requireUser()
        val main = usdRate.keys.associateWith { store.balance(user, it) }
        val dayAgo = store.balance(user, "FIDLE", before = store.epoch() - 24 * 3600)
        val change = if (dayAgo > 0) "%.2f".format((main.getValue("FIDLE") - dayAgo) / dayAgo * 100) else ""
        Reply.json(
            obj(
                "balances" to obj(
                    "main" to obj(
                        "FIDLE" to main["FIDLE"], "FPW" to main["FPW"],
                        "FIDLE_USD" to main.getValue("FIDLE") * usdRate.getValue("FIDLE"),
                        "FPW_USD" to main.getValue("FPW") * usdRate.getValue("FPW")
                    )
                ),
                "wallet_address" to store.walletAddress(user),
                "percentage" to change
            )
        )
    }

    get("/users/currencies/") { call ->
        val user = call.requireUser()
        Reply.json(toJson(usdRate.map { (symbol, rate) -> obj("symbol" to symbol, "usd_rate" to rate, "balance" to store.balance(user, symbol)) }))
    }

    get("/user/wallet/transactions/") { call ->
        val user = call.requireUser()
        val currency = call.query["currency__symbol"].orEmpty().trim()
        call.page(store.transactions(user).filter { currency.isEmpty() || it.currency == currency }.sortedByDescending { it.id.toInt() }) {
            store.transactionJson(it)
        }
    }

    get("/user/wallet/transactions/{id}/") { call ->
        val user = call.requireUser()
        val transaction = store.transactions(user).find { it.id == call.params["id"] } ?: throw notFound()
        Reply.json(store.transactionJson(transaction))
    }

    post("/user/wallet/share-token/") { call ->
        val user = call.requireUser()
        val to = store.userByUsername(call.field("username")) ?: throw invalid("username", "No user with that username.")
        if (to.id == user.id) throw invalid("username", "You cannot send to yourself.")
        store.pay(call, user, to, store.walletAddress(to), "share")
    }

    for (path in listOf("/user/wallet/transfer-token/", "/users/withdraw/")) {
        post(path) { call ->
            val user = call.requireUser()
            val address = call.field("address").ifEmpty { call.field("to_address") }.trim()
            if (address.isEmpty()) throw invalid("address", "This field is required.")
            if (address == store.walletAddress(user)) throw invalid("address", "You cannot send to your own wallet.")
            val to = store.users.values.find { store.walletAddress(it) == address }
            store.pay(call, user, to, address, if (to == null) "withdrawal" else "transfer")
        }
    }

    post("/user/wallet/swap/") { call ->
        val user = call.requireUser()
        val from = call.field("from_currency_symbol")
        val to = call.field("to_currency_symbol")
        if (from !in usdRate || to !in usdRate || from == to) throw invalid("non_field_errors", "Swap between FIDLE and FPW only.")
        val amount = store.checkPayment(call, user, from)
        val received = amount * usdRate.getValue(from) / usdRate.getValue(to)
        val address = store.walletAddress(user)
        store.record(user, "debit", amount, from, "swap", "Swapped $from to $to", address, address)
        store.record(user, "credit", received, to, "swap", "Swapped $from to $to", address, address)
        Reply.json(obj("amount" to received, "from_currency_symbol" to from, "to_currency_symbol" to to))
    }

    post("/user/set-pin") { call ->
        val user = call.requireUser()
        if (user.id in store.wallet.pins) throw invalid("pin", "A PIN is already set; change it instead.")
        store.wallet.pins[user.id] = newPin(call)
        Reply.json(toJson("PIN set."))
    }

    post("/user/verify-pin") { call ->
        store.checkPin(call.requireUser(), call.field("pin"))
        Reply.json(toJson("PIN verified."))
    }

    post("/user/change-pin") { call ->
        val user = call.requireUser()
        store.checkPin(user, call.field("old_pin"), "old_pin")
        store.wallet.pins[user.id] = newPin(call)
        Reply.json(toJson("PIN changed."))
    }

    get("/user/referrals") { call ->
        val user = call.requireUser()
        call.page(store.wallet.referrals.values.filter { it.referrerId == user.id }.sortedByDescending { it.id.toInt() }) { store.referralJson(it) }
    }

    get("/user/referrals-statistics") { call ->
        val user = call.requireUser()
        val mine = store.wallet.referrals.values.filter { it.referrerId == user.id }
        fun reward(count: Int) = obj("FIDLE" to count * REFERRAL_REWARD, "USD" to count * REFERRAL_REWARD * usdRate.getValue("FIDLE"))
        Reply.json(
            obj(
                "total_referrals" to mine.size,
                "total_reward" to reward(mine.size),
                "total_claimed_reward" to reward(mine.count { it.claimed }),
                "total_unclaimed_reward" to reward(mine.count { !it.claimed })
            )
        )
    }

    post("/user/referrals/{id}/claim-reward/") { call ->
        val user = call.requireUser()
        val referral = store.wallet.referrals[call.params["id"]]?.takeIf { it.referrerId == user.id } ?: throw notFound()
        if (referral.claimed) throw invalid("detail", "This reward has already been claimed.")
        referral.claimed = true
        val referee = store.users.getValue(referral.refereeId)
        store.transactions(user)
        store.record(user, "credit", REFERRAL_REWARD, "FIDLE", "referral", "Reward for referring ${referee.username}", "", store.walletAddress(user))
        Reply.json(toJson("Reward claimed."))
    }
}

/** The new PIN of a set or change: four digits, confirmed. */
private fun newPin(call: Call): String {
    val pin = call.field("new_pin")
    if (!pin.matches(Regex("\\d{4}"))) throw invalid("new_pin", "The PIN must be 4 digits.")
    if (pin != call.field("confirm_pin")) throw invalid("confirm_pin", "The PINs do not match.")
    return pin
}

private fun Store.checkPin(user: UserRecord, pin: String, field: String = "pin") {
    val stored = wallet.pins[user.id] ?: throw invalid(field, "Set a wallet PIN first.")
    if (pin != stored) throw invalid(field, "Incorrect PIN.")
}

/** The amount of a payment in the currency, after the PIN and the balance are checked. */
private fun Store.checkPayment(call: Call, user: UserRecord, currency: String): Double {
    checkPin(user, call.field("pin"))
    val amount = call.field("amount").toDoubleOrNull()?.takeIf { it > 0 } ?: throw invalid("amount", "Enter an amount above 0.")
    if (amount > balance(user, currency) + 1e-9) throw invalid("amount", "Insufficient balance.")
    return amount
}

/** Moves FIDLE from the user to an address: the owner's wallet, if a user holds it, is credited. */
private fun Store.pay(call: Call, user: UserRecord, to: UserRecord?, address: String, channel: String): Reply {
    val amount = checkPayment(call, user, "FIDLE")
    val from = walletAddress(user)
    val note = call.field("description").ifEmpty { if (to != null) "Sent to ${to.username}" else "Withdrawal to $address" }
    val sent = record(user, "debit", amount, "FIDLE", channel, note, from, address)
    if (to != null) {
        transactions(to)
        record(to, "credit", amount, "FIDLE", channel, "Received from ${user.username}", from, address)
    }
    return Reply.json(obj("success" to "Sent $amount FIDLE.", "id" to sent.id))
}

/** A new user who signed up with another user's referral code becomes that user's referral. */
fun Store.refer(code: String, referee: UserRecord) {
    val referrer = users.values.find { code.isNotBlank() && it.referralCode == code.trim() } ?: return
    val id = newId()
    wallet.referrals[id] = ReferralRecord(id, referrer.id, referee.id, epoch())
}

fun Store.referralJson(r: ReferralRecord): JsonObject = obj(
    "id" to r.id,
    "date_created" to r.created.toString(),
    "date_modified" to r.created.toString(),
    "has_claimed_reward" to r.claimed,
    "has_reward" to true,
    "is_active" to true,
    "referee" to userJson(users.getValue(r.refereeId)),
    "referrer" to r.referrerId,
    "reward" to REFERRAL_REWARD,
    "reward_usd" to REFERRAL_REWARD * usdRate.getValue("FIDLE")
)
