package app.cache.storage

object EntityMappers
