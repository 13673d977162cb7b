// Stands in for material3's Typography: h is the style the avatar initial takes.
package R

class M3_2(@JvmField val h: U0.O)
