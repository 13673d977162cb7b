// Stands in for ktor's HttpRequestBuilder under the name the paging code imports.
package request

typealias DefaultRequestBuilder = io.ktor.client.request.HttpRequestBuilder
