/*
 * Result of a consent-gathering attempt: success flag and optional form error.
 */
package dev.norletor.haki.controller.initializer.gdpr

import com.google.android.ump.FormError as h

class GDPRStatus(val isSuccess: Boolean, val formError: h?)
