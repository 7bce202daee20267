package app.viewmodel;

/** Entry point through which a fragment reaches its component's view-model bindings. */
public interface b_2 {
}
