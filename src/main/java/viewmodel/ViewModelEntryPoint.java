package viewmodel;

/** Entry point of an activity's component for the activity's view-model factory. */
public interface ViewModelEntryPoint {
}
