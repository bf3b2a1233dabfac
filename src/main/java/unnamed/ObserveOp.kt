package unnamed

/** Room's ObservedTableStates.ObserveOp: what to do with a table's triggers. */
enum class ObserveOp { NO_OP, ADD, REMOVE }
