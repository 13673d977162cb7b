// Stands in for the Compose runtime's Composer under its short name.
package V

typealias I_2 = runtime.Composer
