package app.account

typealias Result = Account
