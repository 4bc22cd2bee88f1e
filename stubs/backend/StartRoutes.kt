/*
 * The stand-in backend's calls the app makes from its start and its profile forms (see
 * Backend.kt): levels, app settings, the country/state/city and interest look-ups with ?search=,
 * uploaded media on cdn.example, and the time service's GET /api/timezone/{area}/{city} on
 * worldtimeapi.org. It replaces those endpoints of the app's servers and the third-party time
 * service; the lists come from the seed, the time from this machine's clock.
 */
package stubs.backend

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun Routes.startRoutes(store: Store) {
    get("/levels/") { Reply.json(toJson(store.seed.levels.sortedBy { it.rank }.map(::levelJson))) }

    get("/app-settings/") { Reply.json(toJson(store.seed.app_settings.map { obj("key" to it.key, "value" to it.value) })) }

    get("/locations/countries/") { call -> Reply.json(places(store.seed.countries, call)) }

    get("/locations/countries/{id}/states/") { call ->
        Reply.json(places(store.country(call.params.getValue("id"))?.states.orEmpty(), call))
    }

    get("/locations/states/{id}/cities/") { call ->
        Reply.json(places(store.state(call.params.getValue("id"))?.cities.orEmpty(), call))
    }

    get("/interests/") { call ->
        val search = call.query["search"].orEmpty().trim()
        Reply.json(toJson(store.seed.interests.filter { it.title.contains(search, ignoreCase = true) }.map { obj("id" to it.id, "title" to it.title) }))
    }

    get("/media/{path...}") { call ->
        val file = store.files[call.params.getValue("path")] ?: throw notFound()
        Reply.bytes(file.bytes, file.contentType)
    }

    get("/api/timezone/{area}/{city}") { call ->
        val zoneName = "${call.params["area"]}/${call.params["city"]}"
        val zone = try {
            ZoneId.of(zoneName)
        } catch (e: Exception) {
            throw HttpError(404, obj("error" to "unknown location"))
        }
        val now = ZonedDateTime.now(zone)
        Reply.json(
            obj(
                "timezone" to zoneName,
                "datetime" to now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxx")),
                "utc_offset" to now.format(DateTimeFormatter.ofPattern("xxx")),
                "unixtime" to now.toEpochSecond()
            )
        )
    }
}

/** Countries, states or cities whose name holds ?search= (all for an empty one), as Country reads them. */
private fun places(places: List<SeedPlace>, call: Call) = toJson(
    places.filter { it.name.contains(call.query["search"].orEmpty().trim(), ignoreCase = true) }
        .map { obj("id" to it.id, "name" to it.name) }
)
