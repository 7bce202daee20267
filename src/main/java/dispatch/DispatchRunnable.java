/*
 * Wraps one event delivery as a Runnable; run passes the stored event to the stored handler.
 */
package dispatch;

import com.google.firebase.events.Event;

import com.google.firebase.events.EventHandler;

public final class DispatchRunnable implements Runnable {

    public final EventHandler handler;

    public final Event event;

    public final int index;

    public DispatchRunnable(EventHandler handler, Event event, int i) {
        index = i;
        this.handler = handler;
        this.event = event;
    }

    @Override
    public final void run() {
        // Both branches call handler.handle(event), so index has no effect on what run does, and
        // any value other than 0 takes the default branch.
        switch (index) {
            case 0: {
                handler.handle(event);
                return;
            }
            default: {
                handler.handle(event);
                return;
            }
        }
    }
}
