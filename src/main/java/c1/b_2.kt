package c1

import z0.e_2

class b_2(delegate: e_2<d_2>) : e_2<d_2> {
    private val delegate = delegate

    // The value produced by the transform is frozen before the delegate stores it
    override suspend fun a(closeOnNullFn: suspend (d_2) -> d_2): d_2 {
        return delegate.a { element ->
            val transformed = closeOnNullFn(element)
            (transformed as a_2).f()
            transformed
        }
    }

    override fun b(): tb.b_2<d_2> {
        return delegate.b()
    }
}
