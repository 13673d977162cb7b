// Stands in for kotlinx.serialization's JsonElement.
package tree

typealias TreeNode = kotlinx.serialization.json.JsonElement
