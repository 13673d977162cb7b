// Stand-in for Compose's Size as its packed value (width and height float bits), whose field is internal.
package geometry

class PackedSize(val packedValue: Long)
