package app.context

typealias ScopeContext = io.ktor.client.HttpClient
