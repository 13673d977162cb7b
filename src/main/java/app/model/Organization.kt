package app.model

data class Organization(val name: String?)
