// Stands in for kotlinx.serialization's EnumDescriptor.
package O6

class y_2(serialName: String, elementsCount: Int) : f0_2(serialName, elementsCount)
