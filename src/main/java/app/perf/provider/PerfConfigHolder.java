/*
 * Holds the PerfLogger from PerfLogger.getInstance(), fetched once when the class loads.
 */
package app.perf.provider;

import app.perf.PerfLogger;

import perfapi.PerfService;

public final class PerfConfigHolder
  implements PerfService
{
  public static final PerfLogger sharedConfig = PerfLogger.getInstance();
}
