package app.model

typealias Person = world.respect.datalayer.school.model.Person
