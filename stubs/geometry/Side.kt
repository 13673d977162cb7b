// Stands in for a layout library's side enum (only LEFT is read).
package geometry

enum class Side { LEFT }
