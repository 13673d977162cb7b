/*
 * Carries one retry count, with no limits placed on its value.
 */
package app.di.modules

class CacheRetryPolicy(val retries: Int)
