// Stands in for compose-ui's LayoutCoordinates under its short name.
package D0

interface z_2
