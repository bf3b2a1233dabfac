/*
 * Holds a token-only sign-in that mirrors the repository's session save. It also holds a sync step
 * that turns per-entry counts into add or remove operations and applies them in an immediate
 * transaction.
 */
package unnamed

import androidx.room.Transactor
import kotlin.concurrent.withLock
import kotlinx.coroutines.sync.withLock

object SyncLambda {
        suspend fun signIn(holder: SignInRepository, token: String, onDone: () -> Any?) {
            val container = holder.container
            container.userDataCleaner.value.clear()
            // The user id is stored as null here, unlike saveSession, which stores the one from
            // the login data.
            container.settings().saveSession(token, null)
            container.settings().setSyncTime(null)
            container.settings().setAgreePrivacy(true)
            onDone.invoke()
        }

        suspend fun sync(owner: Transactor, repo: SyncRepository) {
            if (owner.inTransaction()) return
            val state = repo.h
            state.e.withLock {
                state.f = true
                val changed = takeChanges(state)
                try {
                    if (!changed.isNullOrEmpty()) {
                        owner.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
                            repo.k(changed)
                        }
                    }
                } finally {
                    // The finally block resets f even when applying the changes throws.
                    state.f = false
                }
            }
        }

        // 返回各项的增减变化；没有变化时返回 null
        private fun takeChanges(state: ObservedTableStates): Array<ObserveOp>? =
            state.a.withLock {
                // Returns null when d is not set. Otherwise it clears d and compares, for each
                // entry, whether b is positive against the remembered flag in c, updating c as it
                // goes. For example, b of [2, 0] with c of [false, true] gives [ADD, REMOVE], and
                // c becomes [true, false].
                if (!state.d) return@withLock null
                state.d = false
                val n = state.b.size
                val changes = Array(n) { i ->
                    val hasData = state.b[i] > 0
                    val prev = state.c[i]
                    if (hasData != prev) {
                        state.c[i] = hasData
                        if (hasData) ObserveOp.ADD else ObserveOp.REMOVE
                    } else ObserveOp.NO_OP
                }
                if (changes.any { it != ObserveOp.NO_OP }) changes else null
            }
    }
