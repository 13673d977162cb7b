// Stands in for Compose's Recomposer.State.
package runtime

enum class RecomposerPhase { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
