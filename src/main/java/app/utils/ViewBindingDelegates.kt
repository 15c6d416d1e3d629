/*
 * A property delegate that creates a view binding lazily and caches it per fragment view. It
 * watches each new view lifecycle of the fragment and clears the cache when that view is
 * destroyed.
 */
@file:JvmName("ViewBindingDelegates")

package app.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds the fragment's view on first read and forgets the binding when that view is destroyed. */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val bind: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Each new view lifecycle owner, one per onCreateView, gets its own destroy
                // observer. The null posted once the view is gone is skipped.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    /**
     * Read only while the fragment has a view; otherwise requireView throws IllegalStateException.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: bind(thisRef.requireView()).also { binding = it }
}

fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T) = FragmentViewBindingDelegate(fragment, bind)
