package work.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import java.util.function.BiConsumer

// Writes each directory property (name, value) into the directory table, replacing an older value.
class DirectoryPropertyHandler(val setup: WorkDatabaseSetup, val connection: SQLiteConnection) : BiConsumer<Any, Any> {
    init {
        connection.execSQL("CREATE TABLE IF NOT EXISTS directory (name TEXT PRIMARY KEY NOT NULL, value TEXT NOT NULL)")
    }

    override fun accept(name: Any, value: Any) {
        connection.prepare("INSERT OR REPLACE INTO directory (name, value) VALUES (?, ?)").use {
            it.bindText(1, name.toString())
            it.bindText(2, value.toString())
            it.step()
        }
    }
}
