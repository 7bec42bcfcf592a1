/*
 * An empty AppService implementation that adds no members.
 */
package app.core;

import contracts.AppService;

public final class NoOpListener implements AppService {
}
