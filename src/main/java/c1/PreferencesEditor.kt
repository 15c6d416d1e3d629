/*
 * edit runs the block on current.c() inside source.a and returns whatever source.a returns.
 */
package c1

import z0.e_2

object PreferencesEditor {
    // Runs the block on a mutable copy of the current value and stores that copy
    suspend fun edit(source: e_2<d_2>, block: suspend (a_2) -> Unit): d_2 {
        return source.a { current ->
            val mutable = current.c()
            block(mutable)
            // Returning mutable, not current, is what lets block's edits take effect.
            mutable
        }
    }
}
