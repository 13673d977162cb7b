// Stands in for the school's server: holds classes, persons, enrollments and its other kinds and answers the app's HTTP calls from them.
package schoolserver

import app.model.ClassModel
import app.model.Enrollment
import app.model.Organization
import app.model.Person
import app.subject.SubjectResponse
import app.templates.Template
import applaunch.LaunchApp
import applaunch.OpdsFeed
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import world.respect.datalayer.school.model.Indicator

/**
 * Serves GET and POST on /classes, /persons, /enrollments and the other kinds below at 127.0.0.1, on the port the
 * setting school.server.port names (0: any free port). A GET takes offset, limit and field
 * filters, and answers X-Total-Count and an ETag; If-None-Match with that ETag gives 304.
 */
class SchoolServer(port: Int = System.getProperty("school.server.port", "0").toInt()) : AutoCloseable {
    val classes = CopyOnWriteArrayList<ClassModel>()
    val persons = CopyOnWriteArrayList<Person>()
    val enrollments = CopyOnWriteArrayList<Enrollment>()
    val apps = CopyOnWriteArrayList<LaunchApp>()
    val feeds = CopyOnWriteArrayList<OpdsFeed>()
    val indicators = CopyOnWriteArrayList<Indicator>()
    val subjects = CopyOnWriteArrayList<SubjectResponse>()
    val templates = CopyOnWriteArrayList<Template>()
    val organizations = CopyOnWriteArrayList<Organization>()
    /** Kinds the app only lists by name. */
    val reports = CopyOnWriteArrayList<String>()
    val allocations = CopyOnWriteArrayList<String>()
    val groupContent = CopyOnWriteArrayList<String>()
    val groups = CopyOnWriteArrayList<String>()

    private class Table<T>(val items: MutableList<T>, val serializer: KSerializer<T>, val fields: Map<String, (T) -> String>)

    private val tables = mapOf(
        "classes" to Table(classes, ClassModel.serializer(), mapOf("guid" to { it.guid })),
        "persons" to Table(persons, Person.serializer(), mapOf("guid" to { it.guid }, "username" to { it.username.orEmpty() })),
        "enrollments" to Table(
            enrollments, Enrollment.serializer(),
            mapOf("guid" to { it.uid }, "classUid" to { it.classUid }, "personUid" to { it.personUid }),
        ),
        "apps" to Table(apps, LaunchApp.serializer(), mapOf("guid" to { it.guid })),
        "feeds" to Table(feeds, OpdsFeed.serializer(), mapOf("guid" to { it.guid })),
        "indicators" to Table(indicators, Indicator.serializer(), mapOf("guid" to { it.name })),
        "subjects" to Table(subjects, SubjectResponse.serializer(), mapOf("guid" to { it.subject.name })),
        "templates" to Table(templates, Template.serializer(), mapOf("guid" to { it.id })),
        "organizations" to Table(organizations, Organization.serializer(), mapOf("guid" to { it.name.orEmpty() })),
        "reports" to named(reports),
        "allocations" to named(allocations),
        "groupcontent" to named(groupContent),
        "groups" to named(groups),
    )
    private fun named(items: MutableList<String>) = Table(items, String.serializer(), mapOf("guid" to { it }))
    private val json = Json { ignoreUnknownKeys = true }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange -> exchange.use { handle(it, tables[it.requestURI.path.trim('/')]) } }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun <T> handle(exchange: HttpExchange, table: Table<T>?) {
        if (table == null) return exchange.sendResponseHeaders(404, -1)
        val list = ListSerializer(table.serializer)
        if (exchange.requestMethod == "POST") {
            val received = json.decodeFromString(list, exchange.requestBody.readBytes().decodeToString())
            val guid = table.fields.getValue("guid")
            received.forEach { item -> table.items.removeIf { guid(it) == guid(item) }; table.items.add(item) }
            return exchange.sendResponseHeaders(204, -1)
        }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }
        val matching = table.items.filter { item ->
            table.fields.all { (name, value) -> query[name]?.let { it == value(item) } ?: true }
        }
        val offset = query["offset"]?.toInt() ?: 0
        val limit = query["limit"]?.toInt() ?: matching.size
        val etag = "\"${json.encodeToString(list, matching).hashCode()}\""
        exchange.responseHeaders.add("ETag", etag)
        exchange.responseHeaders.add("X-Total-Count", matching.size.toString())
        if (exchange.requestHeaders.getFirst("If-None-Match") == etag) return exchange.sendResponseHeaders(304, -1)
        val body = json.encodeToString(list, matching.drop(offset).take(limit)).encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    override fun close() = server.stop(0)
}
