package timing

typealias WallClock = kotlinx.datetime.Clock.System
