package feed

data class Publication(val items: List<Link>?, val info: PublicationInfo)
