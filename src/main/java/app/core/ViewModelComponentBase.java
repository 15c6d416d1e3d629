package app.core;

import di.InjectableComponent;
import scopes.ViewModelLevel;
import viewmodel.ScopedViewModelFactory;

/**
 * Gathers the view-model-level entry points into one component type.
 */
public abstract class ViewModelComponentBase implements ViewModelLevel, ScopedViewModelFactory.ViewModelEntryPoint, InjectableComponent {
}
