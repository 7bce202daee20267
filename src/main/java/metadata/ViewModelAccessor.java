package metadata;

import app.viewmodel.ViewModelBindings;

/** Gives the view-model class names and component builder of an activity's graph. */
public interface ViewModelAccessor {
    ViewModelBindings bindings();
}
