package app.bootstrap;

/** Injector of MainActivity's component (the activity has no injected fields). */
public interface ActivityComponent {
}
