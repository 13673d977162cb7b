package dataload

/** The server answered with a status that carries no data. */
data class HttpError(
    val status: HttpStatus,
    override val metadata: DataLoadMetaInfo = DataLoadMetaInfo(),
) : DataLoadState<Nothing>()
