/*
 * Passes each interface call, with its arguments unchanged, to the y0_2 given at construction and
 * returns that object's result, adding no logic of its own.
 */
package app.measurement;

import O5.y0_2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Forwards every call to a wrapped implementation. */
public final class AppMeasurementForwarder extends AppMeasurementBase {
  public final y0_2 delegate;

  /**
   * The proxy is stored without a null check, so a null proxy fails with a NullPointerException
   * only at the first forwarded call.
   */
  public AppMeasurementForwarder(y0_2 proxy) {
    this.delegate = proxy;
  }

  @Override
  public String A() {
    return delegate.A();
  }

  @Override
  public String b() {
    return delegate.b();
  }

  @Override
  public String d() {
    return delegate.d();
  }

  @Override
  public long q() {
    return delegate.q();
  }

  @Override
  public void r(String name) {
    delegate.r(name);
  }

  @Override
  public void s(String client, String event, Bundle value) {
    delegate.s(client, event, value);
  }

  @Override
  public List t(String client, String id) {
    return delegate.t(client, id);
  }

  @Override
  public Map u(String client, String event, boolean internal) {
    return delegate.u(client, event, internal);
  }

  @Override
  public void v(String name) {
    delegate.v(name);
  }

  /**
   * The count comes from the wrapped object, so it is 25 when that object is an
   * AppMeasurementDelegate.
   */
  @Override
  public int w(String event) {
    return delegate.w(event);
  }

  @Override
  public String x() {
    return delegate.x();
  }

  @Override
  public void y(Bundle value) {
    delegate.y(value);
  }

  @Override
  public void z(String client, String event, Bundle value) {
    delegate.z(client, event, value);
  }
}
