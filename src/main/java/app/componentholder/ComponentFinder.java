package app.componentholder;

import da.b_2;

public abstract class ComponentFinder {
    /**
     * Unwraps holders recursively until one is a da.a_2, then casts it. A wrong componentClazz
     * throws ClassCastException, and any other holder type throws IllegalStateException.
     */
    public static <T> T findComponent(Object componentHolder, Class<T> componentClazz) {
        if (componentHolder instanceof da.a_2)
            return componentClazz.cast(componentHolder);
        else if (componentHolder instanceof b_2)
            return findComponent(((b_2) componentHolder).d(), componentClazz);
        else
            throw new IllegalStateException(
                    String.format(
                            "Given component holder %s does not implement %s or %s",
                            componentHolder.getClass(),
                            da.a_2.class,
                            b_2.class
                    )
            );
    }
}
