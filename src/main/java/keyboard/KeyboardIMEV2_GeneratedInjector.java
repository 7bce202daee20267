package keyboard;

/**
 * Marks the service component as the injector of KeyboardIMEV2, in the shape Hilt generates.
 * KeyboardIMEV2 declares no @Inject member of its own: the one injected field, the keyboard
 * repository of Hilt_KeyboardIMEV2, is set in BaseKeyboardService.onCreate from the component.
 */
public interface KeyboardIMEV2_GeneratedInjector {
}
