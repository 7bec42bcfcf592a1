/*
 * Offers a static-style GET call that forwards the url and optional header to the given client.
 */
package app.notifications.http

abstract class HttpGetDefaults {

    companion object {
        suspend fun get(client: HttpClient, url: String, header: String? = null) = client.get(url, header)
    }

}
