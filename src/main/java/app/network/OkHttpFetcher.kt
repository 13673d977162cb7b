/*
 * Holds one OkHttpClient and declares nothing else.
 */
package app.network

import okhttp3.OkHttpClient

class OkHttpFetcher(val client: OkHttpClient)
