/*
 * Returns an immutable Collections.singleton of one element after passing it, with a label, to
 * m_2.d.
 */
package app.collections;

import gb.m_2;

import java.util.Collections;
import java.util.Set;

public abstract class SingletonSets {
    public static final Set singletonSet(Object element) {
        Set singleton = Collections.singleton(element);
        m_2.d(singleton, "singleton(...)");
        return singleton;
    }
}
