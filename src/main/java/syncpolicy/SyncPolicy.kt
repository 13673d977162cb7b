package syncpolicy

/** How a repository keeps its local copy in step with the server. */
class SyncPolicy
