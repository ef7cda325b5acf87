/*
 * Checks that every IPluginManager call survives marshalling inside one process. setUp builds a
 * mocked Stub and puts a bare Binder in front of it, so asInterface must produce a Proxy. Each
 * case stubs the mock, calls through the proxy, and then checks either the returned values or the
 * arguments the mock received. Values arrive as unparceled copies, so checks compare fields such
 * as name rather than identity, and binder arguments are matched through asBinder. Robolectric
 * supplies working Parcel and Binder classes.
 */
package com.belreria.albescent.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.withSettings;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every call goes Proxy -> transact -> Stub.onTransact -> the implementation, a mock of the
 * caller's Stub subclass, and back.
 */
@RunWith(RobolectricTestRunner.class)
public class IPluginManagerTest {
  /**
   * The token the Stub expects at the head of each request; connect expects it back from
   * INTERFACE_TRANSACTION.
   */
  private static final String DESCRIPTOR = "com.belreria.albescent.pm.IPluginManager";

  /**
   * A Mockito mock that keeps the real Stub code, so transact and the dispatch run for real while
   * single methods are stubbed or verified.
   */
  private IPluginManager.Stub impl;
  /**
   * Has no attached interface and forwards every transaction to impl, so calls through proxy are
   * really marshalled rather than short-circuited.
   */
  private Binder remote;
  private IPluginManager proxy;

  @Before
  public void setUp() {
    // useConstructor runs Stub(), which attaches impl under the descriptor; without it
    // asInterface(impl) would return a Proxy, not impl. CALLS_REAL_METHODS keeps the real transact
    // path.
    impl = mock(IPluginManager.Stub.class,
        withSettings().useConstructor().defaultAnswer(CALLS_REAL_METHODS));
    remote = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
          throws RemoteException {
        // Parcels go on untouched to impl's own transact, which dispatches the code to the stubbed
        // method.
        return impl.transact(code, data, reply, flags);
      }
    };
    // remote answers queryLocalInterface with nothing, so this is a Proxy around remote.
    proxy = IPluginManager.Stub.asInterface(remote);
  }

  @Test
  public void connect() throws RemoteException {
    assertNull(IPluginManager.Stub.asInterface(null));
    // impl was attached in its constructor, so the local lookup returns it unwrapped.
    assertSame(impl, IPluginManager.Stub.asInterface(impl));
    assertNotSame(impl, proxy);
    assertSame(remote, proxy.asBinder());
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    // The reply is expected to hold only the descriptor string, read with no exception header in
    // front.
    assertTrue(remote.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
    assertEquals(DESCRIPTOR, reply.readString());
  }

  @Test
  public void componentsByComponentName() throws RemoteException {
    ComponentName component = new ComponentName("com.example", "com.example.Main");
    // doReturn(...).when(impl) is used because when(impl.method()) would first run the real method
    // on this real-method mock.
    doReturn(info(new ActivityInfo(), "activity")).when(impl).getActivityInfo(component, 1);
    doReturn(info(new ActivityInfo(), "receiver")).when(impl).getReceiverInfo(component, 2);
    doReturn(info(new ServiceInfo(), "service")).when(impl).getServiceByComponent(component, 3);
    doReturn(info(new ProviderInfo(), "provider")).when(impl).getProviderByComponent(component, 4);
    // Each method gets a different int, so a flag marshalled into the wrong place would miss its
    // stub and return null, making the .name access throw.
    assertEquals("activity", proxy.getActivityInfo(component, 1).name);
    assertEquals("receiver", proxy.getReceiverInfo(component, 2).name);
    assertEquals("service", proxy.getServiceByComponent(component, 3).name);
    assertEquals("provider", proxy.getProviderByComponent(component, 4).name);
  }

  @Test
  public void intents() throws RemoteException {
    // Once one argument is a matcher, Mockito needs all of them to be, hence eq around the plain
    // type and flag values.
    doReturn(resolved("intent")).when(impl).resolveIntent(action("a1"), eq("t1"), eq(1));
    doReturn(info(new ActivityInfo(), "activity")).when(impl).resolveActivity(action("a2"));
    doReturn(resolved("service")).when(impl).resolveService(action("a3"), eq("t3"), eq(3));
    doReturn(List.of(resolved("activities")))
        .when(impl).queryIntentActivities(action("a4"), eq("t4"), eq(4));
    doReturn(List.of(resolved("services")))
        .when(impl).queryIntentServices(action("a5"), eq("t5"), eq(5));
    doReturn(List.of(resolved("receivers")))
        .when(impl).queryBroadcastReceivers(action("a6"), eq("t6"), eq(6));
    doReturn(List.of(resolved("providers")))
        .when(impl).queryContentProviders(action("a7"), eq("t7"), eq(7));
    // named matches the ActivityInfo by name because impl receives a new object rebuilt from the
    // parcel.
    doReturn(List.of(new IntentFilter("filter"))).when(impl).getIntentFilters(named("owner"));

    assertEquals("intent", proxy.resolveIntent(new Intent("a1"), "t1", 1).resolvePackageName);
    assertEquals("activity", proxy.resolveActivity(new Intent("a2")).name);
    assertEquals("service", proxy.resolveService(new Intent("a3"), "t3", 3).resolvePackageName);
    assertEquals("activities",
        proxy.queryIntentActivities(new Intent("a4"), "t4", 4).get(0).resolvePackageName);
    assertEquals("services",
        proxy.queryIntentServices(new Intent("a5"), "t5", 5).get(0).resolvePackageName);
    assertEquals("receivers",
        proxy.queryBroadcastReceivers(new Intent("a6"), "t6", 6).get(0).resolvePackageName);
    assertEquals("providers",
        proxy.queryContentProviders(new Intent("a7"), "t7", 7).get(0).resolvePackageName);
    // The filter is recreated on this side, so its first action is checked instead of its
    // identity.
    assertEquals("filter",
        proxy.getIntentFilters(info(new ActivityInfo(), "owner")).get(0).getAction(0));
  }

  @Test
  public void packagesAndApplications() throws RemoteException {
    PackageInfo packageInfo = new PackageInfo();
    packageInfo.packageName = "package";
    ApplicationInfo applicationInfo = new ApplicationInfo();
    applicationInfo.packageName = "application";
    // Plain values work here because strings and ints compare with equals after unmarshalling.
    doReturn(packageInfo).when(impl).getPackageInfo("p1", 1);
    doReturn(applicationInfo).when(impl).getApplicationInfo("p2", 2);
    doReturn(List.of(packageInfo)).when(impl).getInstalledPackages(3);
    doReturn(List.of(applicationInfo)).when(impl).getInstalledApplications(4);
    assertEquals("package", proxy.getPackageInfo("p1", 1).packageName);
    assertEquals("application", proxy.getApplicationInfo("p2", 2).packageName);
    assertEquals("package", proxy.getInstalledPackages(3).get(0).packageName);
    assertEquals("application", proxy.getInstalledApplications(4).get(0).packageName);
  }

  @Test
  public void permissions() throws RemoteException {
    doReturn(info(new PermissionInfo(), "permission")).when(impl).getPermissionInfo("n1", 1);
    doReturn(List.of(info(new PermissionInfo(), "listed")))
        .when(impl).queryPermissions("g2", 2);
    doReturn(info(new PermissionGroupInfo(), "group")).when(impl).getPermissionGroup("g3", 3);
    // A one-element list per method lets get(0) show both that the list crossed and which stub
    // answered.
    doReturn(List.of(info(new PermissionGroupInfo(), "groups"))).when(impl).getPermissionGroups(4);
    assertEquals("permission", proxy.getPermissionInfo("n1", 1).name);
    assertEquals("listed", proxy.queryPermissions("g2", 2).get(0).name);
    assertEquals("group", proxy.getPermissionGroup("g3", 3).name);
    assertEquals("groups", proxy.getPermissionGroups(4).get(0).name);
  }

  @Test
  public void providersServicesAndActivitiesByOtherKeys() throws RemoteException {
    doReturn(info(new ProviderInfo(), "provider")).when(impl).getProviderInfo("authority1");
    doReturn(info(new ProviderInfo(), "resolved")).when(impl).resolveProvider("authority2", 2);
    // Raw info objects could not be matched by equals after the round trip, so named compares the
    // name field.
    doReturn(info(new ServiceInfo(), "found")).when(impl).findService(named("s3"));
    doReturn(info(new ServiceInfo(), "byIntent")).when(impl).getServiceInfo(action("a4"));
    doReturn(info(new ServiceInfo(), "for")).when(impl).getServiceInfoFor(named("s5"));
    doReturn(info(new ActivityInfo(), "parent")).when(impl).getParentActivity(named("child"));
    doReturn(List.of(info(new ActivityInfo(), "listed"))).when(impl).getActivities("g7", 7);
    assertEquals("provider", proxy.getProviderInfo("authority1").name);
    assertEquals("resolved", proxy.resolveProvider("authority2", 2).name);
    assertEquals("found", proxy.findService(info(new ServiceInfo(), "s3")).name);
    assertEquals("byIntent", proxy.getServiceInfo(new Intent("a4")).name);
    assertEquals("for", proxy.getServiceInfoFor(info(new ServiceInfo(), "s5")).name);
    assertEquals("parent", proxy.getParentActivity(info(new ActivityInfo(), "child")).name);
    assertEquals("listed", proxy.getActivities("g7", 7).get(0).name);
  }

  @Test
  public void pluginState() throws RemoteException {
    doReturn(true).when(impl).isInitialized();
    doReturn(true).when(impl).isPluginInstalled("installed");
    doReturn(true).when(impl).isPluginEnabled("enabled");
    doReturn(true).when(impl).isPluginLoaded("loaded");
    doReturn(true).when(impl).isPluginDisabled("disabled");
    doReturn(11).when(impl).getPluginFlags("flags", 1);
    doReturn(12).when(impl).getPluginState("state", 2);
    // List.equals compares element by element, so the unparceled list equals the stubbed one.
    doReturn(List.of("one", "two")).when(impl).getPluginNames(3);
    doReturn("/plugins/4").when(impl).getPluginPath(4);
    doReturn(5).when(impl).getVersion();
    // A negative value checks that signed ints keep their sign on the way back.
    doReturn(-1).when(impl).compareVersions("1.0", "2.0");
    assertTrue(proxy.isInitialized());
    assertTrue(proxy.isPluginInstalled("installed"));
    assertTrue(proxy.isPluginEnabled("enabled"));
    assertTrue(proxy.isPluginLoaded("loaded"));
    assertTrue(proxy.isPluginDisabled("disabled"));
    assertEquals(11, proxy.getPluginFlags("flags", 1));
    assertEquals(12, proxy.getPluginState("state", 2));
    assertEquals(List.of("one", "two"), proxy.getPluginNames(3));
    assertEquals("/plugins/4", proxy.getPluginPath(4));
    assertEquals(5, proxy.getVersion());
    assertEquals(-1, proxy.compareVersions("1.0", "2.0"));
  }

  @Test
  public void callbacksAndNotices() throws RemoteException {
    // An empty Stub subclass is enough to get a real binder to send.
    IPluginCallback callback = new IPluginCallback.Stub() {};
    proxy.registerCallback("registered", callback);
    proxy.unregisterCallback("unregistered", callback);
    proxy.notifyPlugin("plugin", "action", "data");
    // The checks expect the binder that reached impl to be the very object sent, compared through
    // asBinder because the wrapper impl gets may differ.
    verify(impl).registerCallback(eq("registered"), argThat(c -> c.asBinder() == callback));
    verify(impl).unregisterCallback(eq("unregistered"), argThat(c -> c.asBinder() == callback));
    verify(impl).notifyPlugin("plugin", "action", "data");
  }

  @Test
  public void hosts() throws RemoteException {
    IPluginHost host = new IPluginHost.Stub() {};
    // Stubbing with a binder matcher means a host that lost its binder on the way would match
    // nothing and return false.
    doReturn(true).when(impl).hasHost(argThat(h -> h.asBinder() == host));
    doReturn(true).when(impl).unregisterHost(argThat(h -> h.asBinder() == host));
    assertTrue(proxy.hasHost(host));
    assertTrue(proxy.unregisterHost(host));
    verify(impl).hasHost(argThat(h -> h.asBinder() == host));
    verify(impl).unregisterHost(argThat(h -> h.asBinder() == host));
  }

  @Test
  public void recordChanges() throws RemoteException {
    // Each call sends two objects of one type with different names, so the verifications below
    // would catch swapped arguments.
    proxy.updateActivity(info(new ActivityInfo(), "a1"), info(new ActivityInfo(), "a2"));
    proxy.replaceActivity(info(new ActivityInfo(), "a3"), info(new ActivityInfo(), "a4"));
    proxy.updateService(info(new ServiceInfo(), "s1"), info(new ServiceInfo(), "s2"));
    proxy.replaceService(info(new ServiceInfo(), "s3"), info(new ServiceInfo(), "s4"));
    proxy.updateProvider(info(new ProviderInfo(), "p1"), info(new ProviderInfo(), "p2"));
    proxy.redirectActivity(info(new ActivityInfo(), "from"), info(new ActivityInfo(), "to"),
        new Intent("back"));
    verify(impl).updateActivity(named("a1"), named("a2"));
    verify(impl).replaceActivity(named("a3"), named("a4"));
    verify(impl).updateService(named("s1"), named("s2"));
    verify(impl).replaceService(named("s3"), named("s4"));
    verify(impl).updateProvider(named("p1"), named("p2"));
    // The third argument is checked by its action to show the Intent crossed after the two
    // ActivityInfo values.
    verify(impl).redirectActivity(named("from"), named("to"), action("back"));
  }

  @Test
  public void failuresReachTheCaller() throws RemoteException {
    // An exception from impl is expected to be written into the reply and rethrown by the proxy
    // with the same message.
    doThrow(new IllegalStateException("not ready")).when(impl).getVersion();
    assertEquals("not ready", assertThrows(IllegalStateException.class, proxy::getVersion)
        .getMessage());

    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    // A foreign token makes the Stub reject the request before dispatch; the failure is expected
    // in the reply, not thrown out of transact.
    data.writeInterfaceToken("com.belreria.albescent.pm.IOther");
    remote.transact(IPluginManager.Stub.TRANSACTION_isInitialized, data, reply, 0);
    assertThrows(SecurityException.class, reply::readException);
    // Confirms the rejection happened before any call on the implementation.
    verify(impl, never()).isInitialized();

    // Rewinding and rewriting a valid token means the next transact can fail only because of its
    // code.
    data.setDataPosition(0);
    data.writeInterfaceToken(DESCRIPTOR);
    // A false return means the Stub did not handle this code.
    assertFalse(remote.transact(IBinder.LAST_CALL_TRANSACTION, data, Parcel.obtain(), 0));
  }

  @Test
  public void nullsAndEmptyListsCrossAsSent() throws RemoteException {
    // A null list and an empty list are stubbed separately to show they stay distinct after the
    // round trip.
    doReturn(null).when(impl).getInstalledPackages(1);
    doReturn(Collections.emptyList()).when(impl).getInstalledApplications(2);
    // Both the null argument and the null result must cross as null rather than an empty object.
    assertNull(proxy.getActivityInfo(null, 0));
    verify(impl).getActivityInfo(null, 0);
    proxy.registerCallback("plugin", null);
    verify(impl).registerCallback(eq("plugin"), isNull());
    assertNull(proxy.getInstalledPackages(1));
    assertTrue(proxy.getInstalledApplications(2).isEmpty());
  }

  /**
   * Sets the name used for matching and, for component types, gives the object an ApplicationInfo
   * so it carries one when it is parceled.
   */
  private static <T extends PackageItemInfo> T info(T info, String name) {
    info.name = name;
    if (info instanceof ComponentInfo) {
      ((ComponentInfo) info).applicationInfo = new ApplicationInfo();
    }
    return info;
  }

  private static ResolveInfo resolved(String packageName) {
    ResolveInfo info = new ResolveInfo();
    // resolvePackageName only tags each ResolveInfo so the test can see which stub answered after
    // the round trip.
    info.resolvePackageName = packageName;
    return info;
  }

  /**
   * Registers a matcher and returns argThat's placeholder, so it may only be called inside a
   * stubbing or verification argument list. The null check keeps a null Intent from throwing
   * inside the matcher.
   */
  private static Intent action(String action) {
    return argThat(intent -> intent != null && action.equals(intent.getAction()));
  }

  private static <T extends PackageItemInfo> T named(String name) {
    // Same shape as action: it matches by the name field and is null-safe for unparceled or null
    // arguments.
    return argThat(info -> info != null && name.equals(info.name));
  }
}
