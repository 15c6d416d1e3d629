/*
 * Maps the standard List operations remove(int) and size() onto removeAt and getSize, which
 * subclasses supply; both overrides are final.
 */
package app.collections;

import hb.b_2;

import java.util.AbstractList;
import java.util.List;

public abstract class FixedSizeList extends AbstractList<Object> implements List<Object>, b_2 {
    public abstract Object removeAt(int index);

    @Override
    public final Object remove(int index) {
        return this.removeAt(index);
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return this.getSize();
    }
}
