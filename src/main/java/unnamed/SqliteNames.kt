/*
 * Short extension names on an SQLite statement for binding text, null and long values and for
 * stepping it; i takes the value before the index, unlike the others.
 */
package unnamed

import androidx.sqlite.SQLiteStatement

// androidx.sqlite 2.5 under the names the first commit gives it.

fun SQLiteStatement.i(value: String, index: Int) = bindText(index, value)
fun SQLiteStatement.a(index: Int) = bindNull(index)
fun SQLiteStatement.e(index: Int, value: Long) = bindLong(index, value)
/**
 * Returns true while another result row is available and false once the statement has finished.
 */
fun SQLiteStatement.P(): Boolean = step()
