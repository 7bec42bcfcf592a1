/*
 * Serves the measurement interface from a service object and the manager read from its p field.
 * Getters read fields of that service. The two property queries refuse to run on two kinds of
 * thread, hand the work to the service's executor with a 5000L limit, and turn a missing result
 * into an empty collection. Timer calls are stamped with elapsed realtime, and bundles and events
 * with wall-clock time.
 */
package app.measurement;

import G5.O4_2;

import Mf.d_2;

import O5.C0_2;
import O5.F0_2;
import O5.J_2;
import O5.b0_2;
import O5.c0_2;
import O5.e1_2;
import O5.h1_2;
import O5.t0_2;
import O5.v_2;
import O5.w_2;
import O5.x0_2;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import o5.D_2;

/** Implementation that calls into the internal measurement service. */
public final class AppMeasurementDelegate extends AppMeasurementBase {
  public final c0_2 appMeasurement;
  public final x0_2 eventManager;

  /**
   * The manager is read once here after both objects are checked, so methods using eventManager
   * keep this reference even if service.p is later replaced.
   */
  public AppMeasurementDelegate(c0_2 service) {
    D_2.j(service);
    this.appMeasurement = service;
    x0_2 manager = service.p;
    c0_2.e(manager);
    this.eventManager = manager;
  }

  @Override
  public String A() {
    return eventManager.I1();
  }

  /**
   * Returns the same value as A(); both come from eventManager.I1().
   */
  @Override
  public String b() {
    return eventManager.I1();
  }

  /**
   * Reads field b of the service's current C0_2 record, or returns null when there is none; x()
   * reads field a of the same record.
   */
  @Override
  public String d() {
    F0_2 eventDetails = ((c0_2) eventManager.b).o;
    c0_2.e(eventDetails);
    C0_2 eventInfo = eventDetails.d;
    return (eventInfo != null) ? eventInfo.b : null;
  }

  @Override
  public long q() {
    h1_2 eventUtils = appMeasurement.l;
    c0_2.d(eventUtils);
    return eventUtils.q2();
  }

  /**
   * SystemClock.elapsedRealtime() keeps counting during sleep and does not jump when the wall
   * clock changes; v() uses the same clock.
   */
  @Override
  public void r(String name) {
    v_2 eventLogger = appMeasurement.h();
    eventLogger.q1(name, SystemClock.elapsedRealtime());
  }

  @Override
  public void s(String client, String event, Bundle value) {
    // Unlike the other manager calls, this reads service.p again on each call instead of using
    // eventManager.
    x0_2 manager = appMeasurement.p;
    c0_2.e(manager);
    manager.t1(client, event, value);
  }

  @Override
  public List t(String client, String id) {
    d_2 owner = eventManager;
    c0_2 service = (c0_2) owner.b;
    b0_2 taskExecutor = service.j;
    c0_2.f(taskExecutor);
    // Each refused branch logs its reason and returns an empty list instead of blocking.
    boolean onWorkerThread = taskExecutor.z1();
    J_2 logger = service.i;
    List list;
    if (onWorkerThread) {
      c0_2.f(logger);
      logger.g.b("Cannot get conditional user properties from analytics worker thread");
      list = new ArrayList<>(0);
    } else if (w_2.a()) {
      c0_2.f(logger);
      logger.g.b("Cannot get conditional user properties from main thread");
      list = new ArrayList<>(0);

    } else {
      AtomicReference references = new AtomicReference<>();
      b0_2 executor = service.j;
      c0_2.f(executor);
      // The O4_2 task is expected to fill references, so a null read afterward is treated as a
      // timeout.
      executor.u1(references, 5000L, "get conditional user properties",
          new O4_2(3, client, owner, references, id));

      List all = (List) references.get();
      if (all == null) {
        c0_2.f(logger);
        logger.g.c("Timed out waiting for get conditional user properties", null);
        // Every failure path here returns a new empty ArrayList, while u() returns
        // Collections.emptyMap() on failure.
        list = new ArrayList<>();

      } else {
        list = h1_2.y1(all);
      }
    }

    return list;
  }

  @Override
  public Map u(String client, String event, boolean internal) {
    d_2 owner = eventManager;
    c0_2 service = (c0_2) owner.b;
    b0_2 taskExecutor = service.j;
    c0_2.f(taskExecutor);
    boolean onWorkerThread = taskExecutor.z1();
    J_2 logger = service.i;
    Map map;
    if (onWorkerThread) {
      c0_2.f(logger);
      logger.g.b("Cannot get user properties from analytics worker thread");
      map = Collections.emptyMap();
    } else if (w_2.a()) {
      c0_2.f(logger);
      logger.g.b("Cannot get user properties from main thread");
      map = Collections.emptyMap();
    } else {
      AtomicReference references = new AtomicReference<>();
      b0_2 executor = service.j;
      c0_2.f(executor);
      executor.u1(references, 5000L, "get user properties",
          new t0_2(owner, references, client, event, internal, 0));

      List attributes = (List) references.get();
      if (attributes == null) {
        c0_2.f(logger);
        logger.g.c("Timed out waiting for handle get user properties, includeInternal", internal);
        map = Collections.emptyMap();

      } else {
        // Attributes with a null i() value are skipped, so three attributes with one null value
        // give a two-entry map keyed by each attribute's b field.
        V.b_2 values = new V.b_2(attributes.size(), 0);
        for (e1_2 attribute : (List<e1_2>) attributes) {
          Object value = attribute.i();
          if (value != null) {
            values.put(attribute.b, value);
          }
        }
        map = values;
      }
    }

    return map;
  }

  @Override
  public void v(String name) {
    v_2 eventLogger = appMeasurement.h();
    eventLogger.r1(name, SystemClock.elapsedRealtime());
  }

  @Override
  public int w(String event) {
    // The result is fixed at 25 for any event that passes the D_2.f check.
    D_2.f(event);
    return 25;
  }

  @Override
  public String x() {
    F0_2 eventDetails = ((c0_2) eventManager.b).o;
    c0_2.e(eventDetails);
    C0_2 eventInfo = eventDetails.d;
    return (eventInfo != null) ? eventInfo.a : null;
  }

  @Override
  public void y(Bundle value) {
    // Uses wall-clock time, unlike the elapsed-realtime stamps in r() and v().
    eventManager.A1(value, System.currentTimeMillis());
  }

  @Override
  public void z(String client, String event, Bundle value) {
    eventManager.v1(client, event, value, true, true, System.currentTimeMillis());
  }
}
