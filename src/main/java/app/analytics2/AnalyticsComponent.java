/*
 * Stateless factory shared as one instance; create passes the component container straight to
 * AnalyticsConnectorRegistrar's component-building lambda and returns its result unchanged.
 */
package app.analytics2;

import components.ComponentFactory;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import container.ComponentContainer;

public final class AnalyticsComponent implements ComponentFactory {
  public static final AnalyticsComponent INSTANCE = new AnalyticsComponent();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
  }
}
