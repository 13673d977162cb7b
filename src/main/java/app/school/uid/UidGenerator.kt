package app.school.uid

/** The account scope's uid generator is the guid hasher that keys the school rows. */
typealias UidGenerator = app.shared.IdResolver
