/*
 * Wraps a single InAppUpdate reference in a final field set once at construction.
 */
package app.inappupdate;

import dev.norletor.haki.in_app_update.InAppUpdate;

final
public
class InAppUpdateHolder {
	public final InAppUpdate inAppUpdate;

	public InAppUpdateHolder(final InAppUpdate inAppUpdate) {
		this.inAppUpdate = inAppUpdate;
	}
}
