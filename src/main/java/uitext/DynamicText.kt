package uitext

/** Text given as it is. */
data class DynamicText(@JvmField val d: String) : b7.l_2()
