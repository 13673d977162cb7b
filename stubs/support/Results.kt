// Stands in for kotlin.ResultKt.throwOnFailure, as a suspend block's frame checks what it was resumed with.
package support

object Results {
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
