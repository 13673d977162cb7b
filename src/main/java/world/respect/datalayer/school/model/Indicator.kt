package world.respect.datalayer.school.model

data class Indicator(val name: String = "", val description: String = "", val sql: String = "")
