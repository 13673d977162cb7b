package lookup

import holders.Holder

/** The holder each person is primarily linked to. */
object PersonExtensions {
    val primaryHolders = HashMap<Any, Holder>()

    fun primaryHolder(person: Any): Holder? = primaryHolders[person]
}
