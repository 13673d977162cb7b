package extras

import functions.Action

/**
 * The part of the string tables that builds the keys below offset 1131. The first commit holds
 * neither those keys nor their file, so an entry asked for here is reported missing.
 */
class ExtraStringKeys(val index: Int) : Action {
    override fun invoke(): Any = throw IllegalStateException("string table entry $index is not in this build")
}
