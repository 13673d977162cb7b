package feed

data class Navigation(val items: List<Link>?, val count: Int)
