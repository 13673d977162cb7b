// Stands in for androidx.activity's result contracts: 1 GetContent, 2 PickVisualMedia, 5 TakePicture.
package X1

class I_2(@JvmField val kind: Int)
