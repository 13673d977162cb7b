/*
 * Holds a list of items of any type, where nulls are allowed.
 */
package adapters

class ItemHolder(val items: List<Any?>)
