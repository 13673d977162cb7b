package dataload

/**
 * What one load gave: data, no data, an HTTP error or a failure. Every state carries the
 * metadata of the response that produced it.
 */
sealed class DataLoadState<out T> {
    open val metadata: DataLoadMetaInfo get() = DataLoadMetaInfo()
}
