package app.dropdown

/** A dropdown item's label: the same blocks that show an option. */
typealias ItemLabel = OptionItemFactory
