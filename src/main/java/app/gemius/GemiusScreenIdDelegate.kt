/*
 * Property delegate that returns the simple class name of the screen it was given, recomputed on
 * every read; thisRef is ignored. Example: for a LiveTestFragment the id is LiveTestFragment.
 */
package app.gemius

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives a screen (activity or fragment) its audience-measurement screen id: the screen's class
 * name, the same for every instance of that screen.
 */
class GemiusScreenIdDelegate(private val screen: Any) : ReadOnlyProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        screen.javaClass.simpleName
}

fun screenId(screen: Any): GemiusScreenIdDelegate = GemiusScreenIdDelegate(screen)
