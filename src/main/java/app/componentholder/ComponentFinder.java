package app.componentholder;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentFinder {
    /**
     * Unwraps holders recursively until one is a GeneratedComponent, then casts it. A wrong componentClazz
     * throws ClassCastException, and any other holder type throws IllegalStateException.
     */
    public static <T> T findComponent(Object componentHolder, Class<T> componentClazz) {
        if (componentHolder instanceof GeneratedComponent)
            return componentClazz.cast(componentHolder);
        else if (componentHolder instanceof GeneratedComponentManager)
            return findComponent(((GeneratedComponentManager) componentHolder).generatedComponent(), componentClazz);
        else
            throw new IllegalStateException(
                    String.format(
                            "Given component holder %s does not implement %s or %s",
                            componentHolder.getClass(),
                            GeneratedComponent.class,
                            GeneratedComponentManager.class
                    )
            );
    }
}
