/*
 * A single mutable flag, exposed to Java callers as a plain static field.
 */
package app.env

/**
 * Which server CacheControlHeader.getBaseUrl names. Nothing sets it; the requests themselves go to
 * the base URL setting (api_base_url).
 */
object ConstantsStub {
    @JvmField
    var useProductionServer = false
}
