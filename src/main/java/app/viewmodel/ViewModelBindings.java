package app.viewmodel;

import i9.w_2;

import java.util.Set;

import w6.t_2;

/**
 * Pairs the set of view model class names with the dependency object used to build those view
 * models.
 */
public final class ViewModelBindings {
    public final Set viewModelClassNames;
    public final id.a_2 factoryDependencies;

    public ViewModelBindings(t_2 classNames, w_2 componentBuilder) {
        this.viewModelClassNames = classNames;
        this.factoryDependencies = componentBuilder;
    }

}
