// Stands in for an unnamed library service made around a keeper.
package keepers

class KeeperService(val keeper: Any?)
