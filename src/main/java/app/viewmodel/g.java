package app.viewmodel;

/** Entry point through which the saved-state factory reaches a view-model component. */
public interface g {
}
