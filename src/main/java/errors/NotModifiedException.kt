package errors

/** The server said the data has not changed since the copy the request named. */
class NotModifiedException : Exception("Not modified")
