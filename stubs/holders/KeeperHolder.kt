// Stands in for an unnamed library holder: the keeper it hands to a KeeperService.
package holders

class KeeperHolder(val keeper: Any?)
