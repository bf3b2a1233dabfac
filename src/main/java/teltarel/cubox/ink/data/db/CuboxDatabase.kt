package teltarel.cubox.ink.data.db

import unnamed.CardDao
import unnamed.MarkDao
import unnamed.SummaryDao
import unnamed.mk2

/**
 * One DAO accessor for each of card, mark and summary.
 */
abstract class CuboxDatabase : mk2() {
    abstract fun cardDao(): CardDao
    abstract fun markDao(): MarkDao
    abstract fun summaryDao(): SummaryDao
}
