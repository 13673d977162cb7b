package app.accounts

/** Koin scope type of one signed-in account; its scope id is "<prefix>:<user>@<school url>". */
class AccountScope
