package app.text

typealias StringText = uitext.DynamicText
