package unnamed

/** Room's ObservedTableStates.ObserveOp: what to do with a table's triggers. */
enum class lv1 { NO_OP, ADD, REMOVE }
