/*
 * Wraps another e_2<d_2>. b passes straight through, and a hands the delegate a transform that
 * calls f() on the result.
 */
package c1

import z0.e_2

class PreferenceDataStore(delegate: e_2<d_2>) : e_2<d_2> {
    private val delegate = delegate

    // The value produced by the transform is frozen before the delegate stores it
    override suspend fun a(transform: suspend (d_2) -> d_2): d_2 {
        return delegate.a { element ->
            val transformed = transform(element)
            (transformed as a_2).f()
            transformed
        }
    }

    override fun b(): tb.b_2<d_2> {
        return delegate.b()
    }
}
