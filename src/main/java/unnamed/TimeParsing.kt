package unnamed

/** A server time as epoch seconds: [RoomUtils.parseTime] (one function under the two names its callers use). */
fun String?.toTimestampFlexible(): Long = RoomUtils.parseTime(this)
