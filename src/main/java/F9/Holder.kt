package F9

/** A session entry: the user it stands for. */
data class Holder(val uid: String)
