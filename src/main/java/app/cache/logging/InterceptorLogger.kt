package app.cache.logging

// Given to the cache interceptor when its failures are to be logged.
class InterceptorLogger
