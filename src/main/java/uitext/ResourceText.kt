package uitext

/** Text read from a string resource. */
class ResourceText(@JvmField val d: i7.r_2) : b7.l_2()
