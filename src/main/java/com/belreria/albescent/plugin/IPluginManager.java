/*
 * Defines a Binder interface that lets one process query and update plugin and component metadata
 * held by another, with a Stub for the serving side and a Proxy for the calling side. A client
 * gets an IPluginManager from Stub.asInterface. In the process that hosts the Stub it receives the
 * Stub object itself; elsewhere it receives a Proxy wrapping the remote IBinder. Each Proxy method
 * writes an interface token and its arguments into a Parcel, sends them under a numeric
 * transaction code, and reads the result from the reply. Stub.onTransact reads the same fields in
 * the same order, calls the matching abstract method and writes the result back. The two halves
 * share nothing but the descriptor string, the codes and the field order, so all three must stay
 * in step.
 */
package com.belreria.albescent.plugin;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * Every method declares RemoteException because a call through the Proxy can fail in the Binder
 * transport. When the implementation lives in the caller's process, asInterface returns it
 * directly and no Parcel is involved. Nullable Parcelable arguments and results travel behind an
 * int marker of 1 or 0. Lists travel as typed lists, with no extra marker. Booleans travel as
 * ints.
 */
public interface IPluginManager extends IInterface {
  /**
   * Serving half. A concrete subclass supplies the abstract methods, and incoming transactions
   * arrive at onTransact, which unpacks the arguments and calls them. Stub is itself a Binder and
   * asBinder returns this, so an instance can be written into a Parcel and reached from another
   * process.
   */
  abstract class Stub extends Binder implements IPluginManager {

    /**
     * These codes identify each call on the wire. The Proxy passes one to transact, and onTransact
     * switches on it. They run from 1 to 49 with no gaps or repeats, starting at
     * IBinder.FIRST_CALL_TRANSACTION, which is 1. The code, not the method name, selects the
     * handler. Renumbering or reusing a value therefore breaks any peer built against the old
     * numbering.
     */
    static final int TRANSACTION_isInitialized = 1;
    static final int TRANSACTION_getPackageInfo = 2;
    static final int TRANSACTION_isPluginInstalled = 3;
    static final int TRANSACTION_getActivityInfo = 4;
    static final int TRANSACTION_getReceiverInfo = 5;
    static final int TRANSACTION_getServiceByComponent = 6;
    static final int TRANSACTION_getProviderByComponent = 7;
    static final int TRANSACTION_resolveIntent = 8;
    static final int TRANSACTION_queryIntentServices = 9;
    static final int TRANSACTION_queryIntentActivities = 10;
    static final int TRANSACTION_resolveService = 11;
    static final int TRANSACTION_queryBroadcastReceivers = 12;
    static final int TRANSACTION_queryContentProviders = 13;
    static final int TRANSACTION_getInstalledPackages = 14;
    static final int TRANSACTION_getInstalledApplications = 15;
    static final int TRANSACTION_getPermissionInfo = 16;
    static final int TRANSACTION_queryPermissions = 17;
    static final int TRANSACTION_getPermissionGroup = 18;
    static final int TRANSACTION_getPermissionGroups = 19;
    static final int TRANSACTION_resolveProvider = 20;
    static final int TRANSACTION_registerCallback = 21;
    static final int TRANSACTION_unregisterCallback = 22;
    static final int TRANSACTION_getApplicationInfo = 23;
    static final int TRANSACTION_getPluginFlags = 24;
    static final int TRANSACTION_getPluginState = 25;
    static final int TRANSACTION_getActivities = 26;
    static final int TRANSACTION_getIntentFilters = 27;
    static final int TRANSACTION_compareVersions = 28;
    static final int TRANSACTION_getParentActivity = 29;
    static final int TRANSACTION_resolveActivity = 30;
    static final int TRANSACTION_findService = 31;
    static final int TRANSACTION_getServiceInfo = 32;
    static final int TRANSACTION_getServiceInfoFor = 33;
    static final int TRANSACTION_getProviderInfo = 34;
    static final int TRANSACTION_getPluginNames = 35;
    static final int TRANSACTION_getPluginPath = 36;
    static final int TRANSACTION_isPluginEnabled = 37;
    static final int TRANSACTION_isPluginLoaded = 38;
    static final int TRANSACTION_isPluginDisabled = 39;
    static final int TRANSACTION_hasHost = 40;
    static final int TRANSACTION_unregisterHost = 41;
    static final int TRANSACTION_updateActivity = 42;
    static final int TRANSACTION_replaceActivity = 43;
    static final int TRANSACTION_updateService = 44;
    static final int TRANSACTION_replaceService = 45;
    static final int TRANSACTION_updateProvider = 46;
    static final int TRANSACTION_notifyPlugin = 47;
    static final int TRANSACTION_redirectActivity = 48;
    /**
     * This is the highest code in use. A new call needs the next unused number and its own case in
     * onTransact. Without that case, the Stub passes the code to Binder.onTransact, which does not
     * know it.
     */
    static final int TRANSACTION_getVersion = 49;
    
    /**
     * Calling half, used when the Stub lives in another process. It holds only the remote binder
     * and caches nothing, so every method makes a fresh synchronous round trip and can throw
     * RemoteException if the transport fails.
     */
    private static class Proxy implements IPluginManager {
      /**
       * Assigned once in the constructor. Every transact in this class goes through this binder.
       */
      private IBinder remote;
      Proxy(IBinder remote) {
        this.remote = remote;
      }
      
      /**
       * Returns the wrapped remote binder, not the Proxy. Writing this object into a Parcel
       * therefore hands over the original remote reference instead of a wrapper.
       */
      public IBinder asBinder() {
        return remote;
      }
      
      /**
       * Sends both strings as plain strings, so either may be null, and returns the remote
       * implementation's int unchanged. What the sign or size of that int means is decided
       * entirely by the implementation behind the Stub.
       */
      public int compareVersions(String v1, String v2) throws RemoteException {
        int result;
        // Both parcels come from the Parcel pool. The finally block returns them even when
        // transact or readException throws, which keeps the pool from leaking under repeated
        // failures.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          // The token must come first. The Stub calls enforceInterface before reading any argument
          // and throws SecurityException if this string differs from the one it expects.
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(v1);
          data.writeString(v2);
          // Flag 0 makes this a blocking two-way call: the reply parcel is filled before transact
          // returns, so it is safe to read right after.
          remote.transact(TRANSACTION_compareVersions, data, reply, 0);
          // This line must be read before any result. It consumes the header the Stub writes with
          // writeNoException, or rethrows an exception the remote side recorded in the reply.
          // Reading the int first would misread that header as the result.
          reply.readException();
          // Read without a presence marker, because an int cannot be null. The Stub writes it with
          // a single writeInt.
          result = reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * First writes a 1 marker followed by the flattened ComponentName, or a lone 0 for null,
       * then the flags. For example, a non-null component with flags 128 produces: token, 1,
       * component fields, 128. The Stub reads the marker first to decide whether a component
       * follows.
       */
      public ActivityInfo getActivityInfo(ComponentName component, int flags)
          throws RemoteException {
        ActivityInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (component!=null) {
            data.writeInt(1);
            // Written with flags 0, not PARCELABLE_WRITE_RETURN_VALUE, because here the object is
            // an argument, not a return value.
            component.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          data.writeInt(flags);
          remote.transact(TRANSACTION_getActivityInfo, data, reply, 0);
          reply.readException();
          // Mirrors the Stub's reply format. A 0 marker means the implementation returned null and
          // nothing follows it; a 1 marker is followed by a full ActivityInfo.
          if (0!=reply.readInt()) {
            result = ActivityInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Uses the same marker layout as getActivityInfo, but the Intent is the only argument and no
       * flags are sent. The result is null whenever the reply marker is 0.
       */
      public ActivityInfo resolveActivity(Intent intent) throws RemoteException {
        ActivityInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (intent != null) {
            data.writeInt(1);
            intent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_resolveActivity, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = ActivityInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * The package name is written as a plain string, so a null name reaches the Stub as null
       * without a separate marker. The PackageInfo result uses the 1/0 marker.
       */
      public PackageInfo getPackageInfo(String packageName, int flags) throws RemoteException {
        PackageInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(packageName);
          data.writeInt(flags);
          remote.transact(TRANSACTION_getPackageInfo, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = PackageInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Writes the intent marker, the intent, resolvedType and flags, in that order. onTransact
       * reads them in the same order, so reordering either side would shift every later field and
       * corrupt the call.
       */
      public ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags)
          throws RemoteException {
        ResolveInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (intent!=null) {
            data.writeInt(1);
            intent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          data.writeString(resolvedType);
          data.writeInt(flags);
          remote.transact(TRANSACTION_resolveIntent, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = ResolveInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      /**
       * Sends a whole ServiceInfo as the argument and receives one back, each behind its own
       * presence marker. The returned object is a new instance built by ServiceInfo.CREATOR from
       * the reply.
       */
      public ServiceInfo findService(ServiceInfo service) throws RemoteException {
        ServiceInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (service!=null) {
            data.writeInt(1);
            service.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_findService, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = ServiceInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      /**
       * List results have no separate marker. writeTypedList on the Stub writes a count, or -1 for
       * a null list, and createTypedArrayList returns null for -1. A null list from the
       * implementation therefore arrives here as null, and an empty one as an empty ArrayList.
       */
      public List<PackageInfo> getInstalledPackages(int flags) throws RemoteException {
        List<PackageInfo> result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeInt(flags);
          remote.transact(TRANSACTION_getInstalledPackages, data, reply, 0);
          reply.readException();
          result = reply.createTypedArrayList(PackageInfo.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      /**
       * Takes a nullable ActivityInfo behind a marker and returns a typed list of IntentFilter. As
       * with the other list calls, the result can be null if the implementation returned null.
       */
      @Override
      public List<IntentFilter> getIntentFilters(ActivityInfo info) throws RemoteException {
        List<IntentFilter> result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (info!=null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_getIntentFilters, data, reply, 0);
          reply.readException();
          result = reply.createTypedArrayList(IntentFilter.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Two nullable ActivityInfo arguments, each behind its own marker, so either can be null on
       * its own. For example, old null and info set writes 0, then 1, then the fields of info.
       * Nothing is read after readException because the call returns void.
       */
      public void updateActivity(ActivityInfo old, ActivityInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (old!=null) {
            data.writeInt(1);
            old.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (info!=null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_updateActivity, data, reply, 0);
          // Still needed for a void call. It surfaces an exception the remote implementation
          // raised, which would otherwise be lost.
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Three independent nullable arguments, written in the order oldInfo, newInfo, intent, and
       * read by the Stub in that same order. With only the intent present, the data after the
       * token is 0, 0, 1, then the intent fields.
       */
      @Override
      public void redirectActivity(ActivityInfo oldInfo, ActivityInfo newInfo, Intent intent)
              throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (oldInfo!=null) {
            data.writeInt(1);
            oldInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (newInfo!=null) {
            data.writeInt(1);
            newInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (intent!=null) {
            data.writeInt(1);
            intent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_redirectActivity, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Same two-marker layout as updateActivity, with ProviderInfo on both sides. It differs only
       * in transaction code 46.
       */
      public void updateProvider(ProviderInfo old, ProviderInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (old!=null) {
            data.writeInt(1);
            old.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (info!=null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_updateProvider, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Same layout as updateActivity, with ServiceInfo. The Stub decodes both arguments with
       * ServiceInfo.CREATOR.
       */
      public void updateService(ServiceInfo old, ServiceInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (old!=null) {
            data.writeInt(1);
            old.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (info!=null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_updateService, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * The callback travels as a binder reference rather than as flattened data, so the receiving
       * side gets a handle it can call back through. A null callback is sent as a null binder,
       * after the plugin name.
       */
      public void registerCallback(String pluginName, IPluginCallback callback)
          throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(pluginName);
          data.writeStrongBinder((callback != null ? callback.asBinder() : null));
          remote.transact(TRANSACTION_registerCallback, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * The third parameter is called data, so the request parcel is named dataParcel to avoid
       * clashing with it. The three strings are written, and read by the Stub, in the order name,
       * action, data.
       */
      public void notifyPlugin(String pluginName, String action, String data)
          throws RemoteException {
        Parcel dataParcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          dataParcel.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          dataParcel.writeString(pluginName);
          dataParcel.writeString(action);
          dataParcel.writeString(data);
          remote.transact(TRANSACTION_notifyPlugin, dataParcel, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          dataParcel.recycle();
        }
      }
      
      /**
       * The reply is a single int. Any nonzero value counts as true, and the Stub's boolean cases
       * only ever write 1 or 0.
       */
      public boolean isInitialized() throws RemoteException {
        boolean result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          remote.transact(TRANSACTION_isInitialized, data, reply, 0);
          reply.readException();
          result = (0!=reply.readInt());
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      /**
       * Sends the host as a binder reference, or a null binder when host is null. The boolean
       * answer comes entirely from the remote implementation.
       */
      @Override
      public boolean hasHost(IPluginHost host) throws RemoteException {
        boolean result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeStrongBinder(host != null ? host.asBinder() : null);
          remote.transact(TRANSACTION_hasHost, data, reply, 0);
          reply.readException();
          result = 0!=reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * One string argument and a 1/0 reply. A null name is passed through as null.
       */
      public boolean isPluginInstalled(String pluginName) throws RemoteException {
        boolean result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(pluginName);
          remote.transact(TRANSACTION_isPluginInstalled, data, reply, 0);
          reply.readException();
          result = (0!=reply.readInt());
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Sends only the token and returns the raw int from the reply. The value is whatever the
       * remote implementation returns.
       */
      public int getVersion() throws RemoteException {
        int result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          remote.transact(TRANSACTION_getVersion, data, reply, 0);
          reply.readException();
          result = reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Same wire layout as getActivityInfo (a component marker, the component and flags) but
       * under code 5. The result is also decoded as an ActivityInfo.
       */
      public ActivityInfo getReceiverInfo(ComponentName component, int flags)
          throws RemoteException {
        ActivityInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (component!=null) {
            data.writeInt(1);
            component.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          data.writeInt(flags);
          remote.transact(TRANSACTION_getReceiverInfo, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = ActivityInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Sends one ActivityInfo and receives another. In either direction, null is encoded by a 0
       * marker with nothing after it.
       */
      public ActivityInfo getParentActivity(ActivityInfo child) throws RemoteException {
        ActivityInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (child!=null) {
            data.writeInt(1);
            child.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_getParentActivity, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = ActivityInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Sends the name as a plain string, then the flags. The result is rebuilt with
       * PermissionInfo.CREATOR only when the reply marker is nonzero.
       */
      public PermissionInfo getPermissionInfo(String name, int flags) throws RemoteException {
        PermissionInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(name);
          data.writeInt(flags);
          remote.transact(TRANSACTION_getPermissionInfo, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = PermissionInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Sends only the authority string, with no flags, under code 34. resolveProvider, by
       * contrast, sends an authority plus flags under code 20.
       */
      public ProviderInfo getProviderInfo(String authority) throws RemoteException {
        ProviderInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(authority);
          remote.transact(TRANSACTION_getProviderInfo, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = ProviderInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      /**
       * The argument is an Intent. The stub decodes it with Intent.CREATOR.
       */
      @Override
      public ServiceInfo getServiceInfo(Intent intent) throws RemoteException {
        ServiceInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (intent!=null) {
            data.writeInt(1);
            intent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          // The intent travels behind a marker, so a null intent reaches the implementation as
          // null rather than failing here.
          remote.transact(TRANSACTION_getServiceInfo, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = ServiceInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      /**
       * Same wire shape as findService (a ServiceInfo in and out), but under code 33. The Stub
       * therefore routes it to a different implementation method.
       */
      @Override
      public ServiceInfo getServiceInfoFor(ServiceInfo serviceInfo) throws RemoteException {
        ServiceInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (serviceInfo!=null) {
            data.writeInt(1);
            serviceInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_getServiceInfoFor, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = ServiceInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      /**
       * Sends flags only. The ApplicationInfo list arrives as null if the implementation returned
       * null, so callers must check for that, not just for emptiness.
       */
      public List<ApplicationInfo> getInstalledApplications(int flags)
          throws RemoteException {
        List<ApplicationInfo> result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeInt(flags);
          remote.transact(TRANSACTION_getInstalledApplications, data, reply, 0);
          reply.readException();
          result = reply.createTypedArrayList(ApplicationInfo.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Sends the intent behind a marker, then the MIME type string and the flags. The reply is a
       * ResolveInfo list and follows the same null rule as the other list calls.
       */
      public List<ResolveInfo> queryIntentServices(Intent intent, String mimeType, int flags)
          throws RemoteException {
        List<ResolveInfo> result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (intent!=null) {
            data.writeInt(1);
            intent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          data.writeString(mimeType);
          data.writeInt(flags);
          remote.transact(TRANSACTION_queryIntentServices, data, reply, 0);
          reply.readException();
          result = reply.createTypedArrayList(ResolveInfo.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Sends exactly the same bytes as updateActivity. Only transaction code 43 tells the Stub to
       * call replaceActivity instead.
       */
      public void replaceActivity(ActivityInfo old, ActivityInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (old!=null) {
            data.writeInt(1);
            old.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (info!=null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_replaceActivity, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Same bytes as updateService, distinguished only by code 45.
       */
      public void replaceService(ServiceInfo old, ServiceInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (old!=null) {
            data.writeInt(1);
            old.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (info!=null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_replaceService, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Mirrors registerCallback field for field: the name first, then the callback as a binder
       * reference, or null.
       */
      public void unregisterCallback(String pluginName, IPluginCallback callback)
          throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(pluginName);
          data.writeStrongBinder((callback != null ? callback.asBinder() : null));
          remote.transact(TRANSACTION_unregisterCallback, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Unlike unregisterCallback, this call returns a boolean, read from the reply as a 1/0 int.
       * The host goes as a binder reference.
       */
      @Override
      public boolean unregisterHost(IPluginHost host) throws RemoteException {
        boolean result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeStrongBinder((host != null ? host.asBinder() : null));
          remote.transact(TRANSACTION_unregisterHost, data, reply, 0);
          reply.readException();
          result = 0!=reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Sends the component marker, the component and the flags, as getActivityInfo does, but the
       * result is decoded as a ServiceInfo.
       */
      public ServiceInfo getServiceByComponent(ComponentName component, int flags)
          throws RemoteException {
        ServiceInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (component!=null) {
            data.writeInt(1);
            component.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          data.writeInt(flags);
          remote.transact(TRANSACTION_getServiceByComponent, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = ServiceInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Sends flags only and receives a PermissionGroupInfo list, which is null when the
       * implementation returned null.
       */
      public List<PermissionGroupInfo> getPermissionGroups(int flags) throws RemoteException {
        List<PermissionGroupInfo> result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeInt(flags);
          remote.transact(TRANSACTION_getPermissionGroups, data, reply, 0);
          reply.readException();
          result = reply.createTypedArrayList(PermissionGroupInfo.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Same argument order as queryIntentServices (intent marker, intent, MIME type, flags) under
       * code 10. The reply is a ResolveInfo list.
       */
      public List<ResolveInfo> queryIntentActivities(Intent intent, String mimeType, int flags)
          throws RemoteException {
        List<ResolveInfo> result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (intent!=null) {
            data.writeInt(1);
            intent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          data.writeString(mimeType);
          data.writeInt(flags);
          remote.transact(TRANSACTION_queryIntentActivities, data, reply, 0);
          reply.readException();
          result = reply.createTypedArrayList(ResolveInfo.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Sends the group as a plain string, so null is allowed, then the flags. The reply is a
       * PermissionInfo list.
       */
      public List<PermissionInfo> queryPermissions(String group, int flags)
          throws RemoteException {
        List<PermissionInfo> result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(group);
          data.writeInt(flags);
          remote.transact(TRANSACTION_queryPermissions, data, reply, 0);
          reply.readException();
          result = reply.createTypedArrayList(PermissionInfo.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * A separate call with its own code from isPluginDisabled. Nothing in this class ties the
       * two answers together, so each asks the remote side on its own.
       */
      public boolean isPluginEnabled(String pluginName) throws RemoteException {
        boolean result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(pluginName);
          remote.transact(TRANSACTION_isPluginEnabled, data, reply, 0);
          reply.readException();
          result = (0!=reply.readInt());
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Sends the name and flags, and receives a PermissionGroupInfo behind a 1/0 marker.
       */
      public PermissionGroupInfo getPermissionGroup(String name, int flags)
          throws RemoteException {
        PermissionGroupInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(name);
          data.writeInt(flags);
          remote.transact(TRANSACTION_getPermissionGroup, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = PermissionGroupInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Uses the same component-then-flags layout as the other component lookups, with the result
       * decoded as a ProviderInfo.
       */
      public ProviderInfo getProviderByComponent(ComponentName component, int flags)
          throws RemoteException {
        ProviderInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (component!=null) {
            data.writeInt(1);
            component.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          data.writeInt(flags);
          remote.transact(TRANSACTION_getProviderByComponent, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = ProviderInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Same argument layout as resolveIntent (intent marker, intent, resolvedType, flags) but
       * under code 11, so the Stub calls resolveService.
       */
      public ResolveInfo resolveService(Intent intent, String resolvedType, int flags)
          throws RemoteException {
        ResolveInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (intent!=null) {
            data.writeInt(1);
            intent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          data.writeString(resolvedType);
          data.writeInt(flags);
          remote.transact(TRANSACTION_resolveService, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = ResolveInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Strings use createStringArrayList, which pairs with the Stub's writeStringList. A count of
       * -1 yields null, so a null list from the implementation comes back as null.
       */
      public List<String> getPluginNames(int flags) throws RemoteException {
        List<String> result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeInt(flags);
          remote.transact(TRANSACTION_getPluginNames, data, reply, 0);
          reply.readException();
          result = reply.createStringArrayList();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * One string argument and a 1/0 reply, under code 38.
       */
      public boolean isPluginLoaded(String pluginName) throws RemoteException {
        boolean result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(pluginName);
          remote.transact(TRANSACTION_isPluginLoaded, data, reply, 0);
          reply.readException();
          result = (0!=reply.readInt());
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Sends the authority and the flags, and receives a ProviderInfo, or null when the marker is
       * 0.
       */
      public ProviderInfo resolveProvider(String authority, int flags)
          throws RemoteException {
        ProviderInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(authority);
          data.writeInt(flags);
          remote.transact(TRANSACTION_resolveProvider, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = ProviderInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Takes an int id rather than a name. The path is read with readString, so it can come back
       * null.
       */
      public String getPluginPath(int id) throws RemoteException {
        String result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeInt(id);
          remote.transact(TRANSACTION_getPluginPath, data, reply, 0);
          reply.readException();
          result = reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Intent marker, intent, MIME type and flags, as in the other intent queries. The reply is a
       * ResolveInfo list.
       */
      public List<ResolveInfo> queryBroadcastReceivers(Intent intent, String mimeType, int flags)
          throws RemoteException {
        List<ResolveInfo> result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (intent!=null) {
            data.writeInt(1);
            intent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          data.writeString(mimeType);
          data.writeInt(flags);
          remote.transact(TRANSACTION_queryBroadcastReceivers, data, reply, 0);
          reply.readException();
          result = reply.createTypedArrayList(ResolveInfo.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Asked independently of isPluginEnabled, under code 39. The reply is 1 or 0.
       */
      public boolean isPluginDisabled(String pluginName) throws RemoteException {
        boolean result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(pluginName);
          remote.transact(TRANSACTION_isPluginDisabled, data, reply, 0);
          reply.readException();
          result = (0!=reply.readInt());
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Package name and flags in, ApplicationInfo out behind a 1/0 marker. A null package name is
       * sent as a null string.
       */
      public ApplicationInfo getApplicationInfo(String packageName, int flags)
          throws RemoteException {
        ApplicationInfo result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(packageName);
          data.writeInt(flags);
          remote.transact(TRANSACTION_getApplicationInfo, data, reply, 0);
          reply.readException();
          if (0!=reply.readInt()) {
            result = ApplicationInfo.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Returns ResolveInfo entries, decoded with ResolveInfo.CREATOR, rather than ProviderInfo.
       * The argument layout matches the other intent queries.
       */
      public List<ResolveInfo> queryContentProviders(Intent intent, String mimeType, int flags)
          throws RemoteException {
        List<ResolveInfo> result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          if (intent!=null) {
            data.writeInt(1);
            intent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          data.writeString(mimeType);
          data.writeInt(flags);
          remote.transact(TRANSACTION_queryContentProviders, data, reply, 0);
          reply.readException();
          result = reply.createTypedArrayList(ResolveInfo.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Sends the name first and the flags after it, and returns the implementation's int
       * unchanged. How the returned bits relate to the flags sent is defined on the remote side.
       */
      public int getPluginFlags(String pluginName, int flags)
          throws RemoteException {
        int result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(pluginName);
          data.writeInt(flags);
          remote.transact(TRANSACTION_getPluginFlags, data, reply, 0);
          reply.readException();
          result = reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Same argument layout as getPluginFlags, under code 25. The int result is passed back as
       * is.
       */
      public int getPluginState(String pluginName, int flags) throws RemoteException {
        int result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(pluginName);
          data.writeInt(flags);
          remote.transact(TRANSACTION_getPluginState, data, reply, 0);
          reply.readException();
          result = reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      /**
       * Sends a string and flags, and receives an ActivityInfo list, which is null when the
       * implementation returned null.
       */
      public List<ActivityInfo> getActivities(String group, int flags)
          throws RemoteException {
        List<ActivityInfo> result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.belreria.albescent.pm.IPluginManager");
          data.writeString(group);
          data.writeInt(flags);
          remote.transact(TRANSACTION_getActivities, data, reply, 0);
          reply.readException();
          result = reply.createTypedArrayList(ActivityInfo.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
    }
    
    /**
     * attachInterface stores this object under the descriptor, so queryLocalInterface in the same
     * process finds it. Without this call, asInterface would wrap even a local Stub in a Proxy and
     * send every call through a Parcel.
     */
    public Stub() {
      attachInterface(this, "com.belreria.albescent.pm.IPluginManager");
    }
    
    /**
     * Returns null for a null binder. If the binder belongs to this process and carries an
     * IPluginManager, that object is returned and calls go straight to it. Otherwise a new Proxy
     * is built on each call, so two calls on the same binder return different but equivalent
     * wrappers.
     */
    public static IPluginManager asInterface(IBinder obj) {
      if (obj==null) return null;
      IInterface iface = obj.queryLocalInterface("com.belreria.albescent.pm.IPluginManager");
      // The instanceof test rejects a local object attached under this descriptor that does not
      // implement IPluginManager. Such a binder is wrapped in a Proxy instead.
      if (iface!=null && iface instanceof IPluginManager) return (IPluginManager) iface;
      return new Proxy(obj);
    }
    
    public IBinder asBinder() {
      return this;
    }
    
    /**
     * Each handled case follows the same steps. It checks the token, reads the arguments in the
     * Proxy's order, calls the abstract method, writes the no-exception header and then the
     * result, and returns true to mark the code as handled. The argument named transactionFlags is
     * not used by any case here.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int transactionFlags)
        throws RemoteException {
      // interface descriptor query
      if (code==INTERFACE_TRANSACTION) {
        // Answers the descriptor query issued by IBinder.getInterfaceDescriptor. No token is
        // checked for this code, because the caller does not yet know which interface it is
        // talking to.
        reply.writeString("com.belreria.albescent.pm.IPluginManager");
        return true;
      }
      // Each case is a block with its own braces, so local names such as result and flags can
      // repeat across cases without clashing.
      switch (code) {
        case TRANSACTION_isInitialized: {
          // enforceInterface throws SecurityException before any argument is read if the token
          // differs. A parcel written for another interface therefore never reaches isInitialized.
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          boolean result = this.isInitialized();
          reply.writeNoException();
          // Writes 1 or 0. The Proxy turns this back into a boolean by testing for nonzero.
          reply.writeInt(result?1:0);
          return true;
        }
        case TRANSACTION_getPackageInfo: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String packageName = data.readString();
          int flags = data.readInt();
          PackageInfo result = this.getPackageInfo(packageName, flags);
          reply.writeNoException();
          // A null result becomes a lone 0 marker. Otherwise a 1 is followed by the flattened
          // object, and the Proxy reads the marker to choose between the two.
          if (result!=null) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value. The Proxy writes
            // arguments with 0.
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_isPluginInstalled: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String pluginName = data.readString();
          boolean result = this.isPluginInstalled(pluginName);
          reply.writeNoException();
          reply.writeInt(result?1:0);
          return true;
        }
        case TRANSACTION_getActivityInfo: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          ComponentName component;
          // The marker must be consumed first. If a component was sent and is not read here, the
          // flags read below would come from the middle of the component data.
          if (0!=data.readInt()) {
            component = ComponentName.CREATOR.createFromParcel(data);
          } else {
            component = null;
          }
          // Flags follow the optional component on the wire, so they are read only after the
          // marker and, if present, the component.
          int flags = data.readInt();
          ActivityInfo result = this.getActivityInfo(component, flags);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        // Same reads as getActivityInfo, dispatched to getReceiverInfo under code 5.
        case TRANSACTION_getReceiverInfo: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          ComponentName component;
          if (0!=data.readInt()) {
            component = ComponentName.CREATOR.createFromParcel(data);
          } else {
            component = null;
          }
          int flags = data.readInt();
          ActivityInfo result = this.getReceiverInfo(component, flags);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        // Component marker, component, then flags. The result is a ServiceInfo written behind a
        // 1/0 marker.
        case TRANSACTION_getServiceByComponent: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          ComponentName component;
          if (0!=data.readInt()) {
            component = ComponentName.CREATOR.createFromParcel(data);
          } else {
            component = null;
          }
          int flags = data.readInt();
          ServiceInfo result = this.getServiceByComponent(component, flags);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        // Same decoding as the other component lookups. The ProviderInfo result is written with
        // PARCELABLE_WRITE_RETURN_VALUE.
        case TRANSACTION_getProviderByComponent: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          ComponentName component;
          if (0!=data.readInt()) {
            component = ComponentName.CREATOR.createFromParcel(data);
          } else {
            component = null;
          }
          int flags = data.readInt();
          ProviderInfo result = this.getProviderByComponent(component, flags);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        // Reads the intent marker and intent, then resolvedType and flags, which is the order the
        // Proxy's resolveIntent writes them.
        case TRANSACTION_resolveIntent: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          Intent intent;
          if (0!=data.readInt()) {
            intent = Intent.CREATOR.createFromParcel(data);
          } else {
            intent = null;
          }
          String resolvedType = data.readString();
          int flags = data.readInt();
          ResolveInfo result = this.resolveIntent(intent, resolvedType, flags);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_queryIntentServices: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          Intent intent;
          if (0!=data.readInt()) {
            intent = Intent.CREATOR.createFromParcel(data);
          } else {
            intent = null;
          }
          String mimeType = data.readString();
          int flags = data.readInt();
          List<ResolveInfo> result = this.queryIntentServices(intent, mimeType, flags);
          reply.writeNoException();
          // writeTypedList writes a count, or -1 for null, and then each element. No outer marker
          // is written, which matches the Proxy's createTypedArrayList.
          reply.writeTypedList(result);
          return true;
        }
        case TRANSACTION_queryIntentActivities: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          Intent intent;
          if (0!=data.readInt()) {
            intent = Intent.CREATOR.createFromParcel(data);
          } else {
            intent = null;
          }
          String mimeType = data.readString();
          int flags = data.readInt();
          List<ResolveInfo> result = this.queryIntentActivities(intent, mimeType, flags);
          reply.writeNoException();
          reply.writeTypedList(result);
          return true;
        }
        // Same argument decoding as resolveIntent, dispatched to resolveService under code 11.
        case TRANSACTION_resolveService: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          Intent intent;
          if (0!=data.readInt()) {
            intent = Intent.CREATOR.createFromParcel(data);
          } else {
            intent = null;
          }
          String resolvedType = data.readString();
          int flags = data.readInt();
          ResolveInfo result = this.resolveService(intent, resolvedType, flags);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        // Intent, MIME type and flags, then a typed ResolveInfo list with no outer marker.
        case TRANSACTION_queryBroadcastReceivers: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          Intent intent;
          if (0!=data.readInt()) {
            intent = Intent.CREATOR.createFromParcel(data);
          } else {
            intent = null;
          }
          String mimeType = data.readString();
          int flags = data.readInt();
          List<ResolveInfo> result = this.queryBroadcastReceivers(intent, mimeType, flags);
          reply.writeNoException();
          reply.writeTypedList(result);
          return true;
        }
        // Same decoding as the other intent queries. The list written back holds ResolveInfo
        // entries.
        case TRANSACTION_queryContentProviders: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          Intent intent;
          if (0!=data.readInt()) {
            intent = Intent.CREATOR.createFromParcel(data);
          } else {
            intent = null;
          }
          String mimeType = data.readString();
          int flags = data.readInt();
          List<ResolveInfo> result = this.queryContentProviders(intent, mimeType, flags);
          reply.writeNoException();
          reply.writeTypedList(result);
          return true;
        }
        // Flags are the only argument. A null list from the implementation is written as count -1.
        case TRANSACTION_getInstalledPackages: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          int flags = data.readInt();
          List<PackageInfo> result = this.getInstalledPackages(flags);
          reply.writeNoException();
          reply.writeTypedList(result);
          return true;
        }
        case TRANSACTION_getInstalledApplications: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          int flags = data.readInt();
          List<ApplicationInfo> result = this.getInstalledApplications(flags);
          reply.writeNoException();
          reply.writeTypedList(result);
          return true;
        }
        // The name is read as a string, which can be null, then the flags. The result is written
        // behind a 1/0 marker.
        case TRANSACTION_getPermissionInfo: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String name = data.readString();
          int flags = data.readInt();
          PermissionInfo result = this.getPermissionInfo(name, flags);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_queryPermissions: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String group = data.readString();
          int flags = data.readInt();
          List<PermissionInfo> result = this.queryPermissions(group, flags);
          reply.writeNoException();
          reply.writeTypedList(result);
          return true;
        }
        case TRANSACTION_getPermissionGroup: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String name = data.readString();
          int flags = data.readInt();
          PermissionGroupInfo result = this.getPermissionGroup(name, flags);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getPermissionGroups: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          int flags = data.readInt();
          List<PermissionGroupInfo> result = this.getPermissionGroups(flags);
          reply.writeNoException();
          reply.writeTypedList(result);
          return true;
        }
        // Authority and flags, read in that order. This is a different case and code from
        // getProviderInfo, which reads the authority alone.
        case TRANSACTION_resolveProvider: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String authority = data.readString();
          int flags = data.readInt();
          ProviderInfo result = this.resolveProvider(authority, flags);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        // The name is read before the binder, matching the Proxy's write order.
        case TRANSACTION_registerCallback: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String pluginName = data.readString();
          // readStrongBinder yields the caller's binder, and IPluginCallback.Stub.asInterface
          // wraps it so the implementation can call back into the caller's process.
          IPluginCallback callback = IPluginCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCallback(pluginName, callback);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterCallback: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String pluginName = data.readString();
          // Decodes the same way as registerCallback, so the implementation receives a callback
          // wrapper it can compare with one it registered earlier.
          IPluginCallback callback = IPluginCallback.Stub.asInterface(data.readStrongBinder());
          this.unregisterCallback(pluginName, callback);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getApplicationInfo: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String packageName = data.readString();
          int flags = data.readInt();
          ApplicationInfo result = this.getApplicationInfo(packageName, flags);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        // Name, then flags; the int result is written without a marker.
        case TRANSACTION_getPluginFlags: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String pluginName = data.readString();
          int flags = data.readInt();
          int result = this.getPluginFlags(pluginName, flags);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
        case TRANSACTION_getPluginState: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String pluginName = data.readString();
          int flags = data.readInt();
          int result = this.getPluginState(pluginName, flags);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
        case TRANSACTION_getActivities: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          // The string is held in pluginName but passed to getActivities as its group parameter.
          // Only its position on the wire ties the two together.
          String pluginName = data.readString();
          int flags = data.readInt();
          List<ActivityInfo> result = this.getActivities(pluginName, flags);
          reply.writeNoException();
          reply.writeTypedList(result);
          return true;
        }
        case TRANSACTION_getIntentFilters: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          // Starts as null and is filled only when the marker is nonzero, which is the same result
          // as the if/else form used in earlier cases.
          ActivityInfo info = null;
          if (0!=data.readInt()) {
            info = ActivityInfo.CREATOR.createFromParcel(data);
          }
          List<IntentFilter> result = this.getIntentFilters(info);
          reply.writeNoException();
          reply.writeTypedList(result);
          return true;
        }
        // Both strings are read in the order the Proxy wrote them, and the int result is returned
        // unchanged.
        case TRANSACTION_compareVersions: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String v1 = data.readString();
          String v2 = data.readString();
          int result = this.compareVersions(v1, v2);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
        // Checks the marker with the operands in the other order, readInt() != 0. The meaning is
        // the same as 0 != readInt.
        case TRANSACTION_getParentActivity: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          ActivityInfo child = null;
          if (data.readInt()!=0) {
            child = ActivityInfo.CREATOR.createFromParcel(data);
          }
          ActivityInfo result = this.getParentActivity(child);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_resolveActivity: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          Intent intent;
          if (0!=data.readInt()) {
            intent = Intent.CREATOR.createFromParcel(data);
          } else {
            intent = null;
          }
          ActivityInfo result = this.resolveActivity(intent);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        // The ServiceInfo argument is rebuilt only when its marker is nonzero. The reply uses a
        // marker of its own.
        case TRANSACTION_findService: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          ServiceInfo service = null;
          if (data.readInt()!=0) {
            service = ServiceInfo.CREATOR.createFromParcel(data);
          }
          ServiceInfo result = this.findService(service);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        // A null intent reaches getServiceInfo as null, because the object is rebuilt only behind
        // a nonzero marker.
        case TRANSACTION_getServiceInfo: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          Intent intent = null;
          if (data.readInt()!=0) {
            intent = Intent.CREATOR.createFromParcel(data);
          }
          ServiceInfo result = this.getServiceInfo(intent);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        // Same decoding as findService, dispatched to getServiceInfoFor under code 33.
        case TRANSACTION_getServiceInfoFor: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          ServiceInfo service = null;
          if (data.readInt()!=0) {
            service = ServiceInfo.CREATOR.createFromParcel(data);
          }
          ServiceInfo result = this.getServiceInfoFor(service);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        // The authority is the only argument. The ProviderInfo result goes behind a 1/0 marker.
        case TRANSACTION_getProviderInfo: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String authority = data.readString();
          ProviderInfo result = this.getProviderInfo(authority);
          reply.writeNoException();
          if (result!=null) {
            reply.writeInt(1);
            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_notifyPlugin: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String pluginName = data.readString();
          String action = data.readString();
          // Named dat because data already names the request Parcel in this method.
          String dat = data.readString();
          this.notifyPlugin(pluginName, action, dat);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isPluginLoaded: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String pluginName = data.readString();
          boolean result = this.isPluginLoaded(pluginName);
          reply.writeNoException();
          reply.writeInt(result?1:0);
          return true;
        }
        // writeStringList pairs with the Proxy's createStringArrayList and writes -1 for a null
        // list.
        case TRANSACTION_getPluginNames: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          int flags = data.readInt();
          List<String> result = this.getPluginNames(flags);
          reply.writeNoException();
          reply.writeStringList(result);
          return true;
        }
        // The id is read as an int. The path string is written as is, so null passes through.
        case TRANSACTION_getPluginPath: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          int id = data.readInt();
          String result = this.getPluginPath(id);
          reply.writeNoException();
          reply.writeString(result);
          return true;
        }
        case TRANSACTION_isPluginEnabled: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String pluginName = data.readString();
          boolean result = this.isPluginEnabled(pluginName);
          reply.writeNoException();
          reply.writeInt(result?1:0);
          return true;
        }
        case TRANSACTION_isPluginDisabled: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          String pluginName = data.readString();
          boolean result = this.isPluginDisabled(pluginName);
          reply.writeNoException();
          reply.writeInt(result?1:0);
          return true;
        }
        case TRANSACTION_hasHost: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          // A null binder from the Proxy becomes null before this conversion.
          IPluginHost host = IPluginHost.Stub.asInterface(data.readStrongBinder());
          // Calls hasHost without this., which resolves to the same instance method as the other
          // cases.
          boolean result = hasHost(host);
          reply.writeNoException();
          reply.writeInt(result?1:0);
          return true;
        }
        // Decodes the host the same way as hasHost, and writes the boolean result as 1 or 0.
        case TRANSACTION_unregisterHost: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          IPluginHost host = IPluginHost.Stub.asInterface(data.readStrongBinder());
          boolean result = this.unregisterHost(host);
          reply.writeNoException();
          reply.writeInt(result?1:0);
          return true;
        }
        // Two markers are read in order, and each controls only its own object. A 0 for old
        // followed by a 1 for info gives the implementation (null, info).
        case TRANSACTION_updateActivity: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          ActivityInfo old = null;
          if (data.readInt()!=0) {
            old = ActivityInfo.CREATOR.createFromParcel(data);
          }
          ActivityInfo info = null;
          if (data.readInt()!=0) {
            info = ActivityInfo.CREATOR.createFromParcel(data);
          }
          this.updateActivity(old, info);
          reply.writeNoException();
          return true;
        }
        // Same decoding as updateActivity, dispatched to replaceActivity under code 43.
        case TRANSACTION_replaceActivity: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          ActivityInfo old = null;
          if (data.readInt()!=0) {
            old = ActivityInfo.CREATOR.createFromParcel(data);
          }
          ActivityInfo info = null;
          if (data.readInt()!=0) {
            info = ActivityInfo.CREATOR.createFromParcel(data);
          }
          this.replaceActivity(old, info);
          reply.writeNoException();
          return true;
        }
        // Both arguments are ServiceInfo objects read with their own markers. No result follows
        // the no-exception header.
        case TRANSACTION_updateService: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          ServiceInfo old = null;
          if (data.readInt()!=0) {
            old = ServiceInfo.CREATOR.createFromParcel(data);
          }
          ServiceInfo info = null;
          if (data.readInt()!=0) {
            info = ServiceInfo.CREATOR.createFromParcel(data);
          }
          this.updateService(old, info);
          reply.writeNoException();
          return true;
        }
        // Same decoding as updateService, dispatched to replaceService under code 45.
        case TRANSACTION_replaceService: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          ServiceInfo old = null;
          if (data.readInt()!=0) {
            old = ServiceInfo.CREATOR.createFromParcel(data);
          }
          ServiceInfo info = null;
          if (data.readInt()!=0) {
            info = ServiceInfo.CREATOR.createFromParcel(data);
          }
          this.replaceService(old, info);
          reply.writeNoException();
          return true;
        }
        // Two ProviderInfo arguments, each behind its own marker, in old-then-new order.
        case TRANSACTION_updateProvider: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          ProviderInfo old = null;
          if (data.readInt()!=0) {
            old = ProviderInfo.CREATOR.createFromParcel(data);
          }
          ProviderInfo info = null;
          if (data.readInt()!=0) {
            info = ProviderInfo.CREATOR.createFromParcel(data);
          }
          this.updateProvider(old, info);
          reply.writeNoException();
          return true;
        }
        // Three markers, read in the order oldInfo, newInfo, intent. Each decides only whether its
        // own object follows.
        case TRANSACTION_redirectActivity: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          ActivityInfo oldInfo = null;
          if (data.readInt() != 0) {
            oldInfo = ActivityInfo.CREATOR.createFromParcel(data);
          }
          ActivityInfo newInfo = null;
          if (data.readInt() != 0) {
            newInfo = ActivityInfo.CREATOR.createFromParcel(data);
          }
          Intent intent = null;
          if (data.readInt() != 0) {
            intent = Intent.CREATOR.createFromParcel(data);
          }
          this.redirectActivity(oldInfo, newInfo, intent);
          reply.writeNoException();
          return true;
        }
        // No arguments after the token. The int result is written directly after the no-exception
        // header.
        case TRANSACTION_getVersion: {
          data.enforceInterface("com.belreria.albescent.pm.IPluginManager");
          int result = this.getVersion();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      }
      // Codes not handled above go to Binder.onTransact. It handles built-in codes such as
      // DUMP_TRANSACTION and returns false for codes it does not know.
      return super.onTransact(code, data, reply, transactionFlags);
    }
  }
  
  /**
   * Reached remotely under code 28. Both strings arrive exactly as the caller passed them, null
   * included.
   */
  public int compareVersions(String v1, String v2)
      throws RemoteException;
  
  /**
   * Reached under code 4. The component may be null, because the wire format encodes its absence.
   */
  public ActivityInfo getActivityInfo(ComponentName component, int flags)
      throws RemoteException;

  /**
   * Reached under code 30 with a nullable Intent. A null return is sent back as a 0 marker.
   */
  public ActivityInfo resolveActivity(Intent intent)
          throws RemoteException;

  /**
   * Reached under code 2. A null return reaches a remote caller as null.
   */
  public PackageInfo getPackageInfo(String packageName, int flags) throws RemoteException;
  
  /**
   * Reached under code 8. Arguments arrive in the order intent, resolvedType, flags.
   */
  public ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags)
      throws RemoteException;

  /**
   * Reached under code 31. Both the argument and the return value may be null.
   */
  public ServiceInfo findService(ServiceInfo service) throws RemoteException;

  /**
   * Reached under code 14. A null return arrives at a remote caller as null, not as an empty list.
   */
  public List<PackageInfo> getInstalledPackages(int flags) throws RemoteException;

  /**
   * Reached under code 27. The argument is decoded from a marker, so it can be null.
   */
  public List<IntentFilter> getIntentFilters(ActivityInfo activityInfo) throws RemoteException;

  /**
   * Reached under code 42. Either argument may be null independently.
   */
  public void updateActivity(ActivityInfo old, ActivityInfo info) throws RemoteException;

  /**
   * Reached under code 46, with ProviderInfo arguments that may each be null.
   */
  public void updateProvider(ProviderInfo old, ProviderInfo info) throws RemoteException;
  
  /**
   * Reached under code 44, with ServiceInfo arguments that may each be null.
   */
  public void updateService(ServiceInfo old, ServiceInfo info) throws RemoteException;
  
  /**
   * Reached under code 21. The callback a remote caller passes arrives wrapped by
   * IPluginCallback.Stub.asInterface.
   */
  public void registerCallback(String pluginName, IPluginCallback callback)
      throws RemoteException;
  
  /**
   * Reached under code 47. All three strings may be null.
   */
  public void notifyPlugin(String pluginName, String action, String data)
      throws RemoteException;
  
  /**
   * Reached under code 1. The result crosses the wire as 1 or 0.
   */
  public boolean isInitialized() throws RemoteException;

  /**
   * Reached under code 40. The host arrives wrapped by IPluginHost.Stub.asInterface.
   */
  public boolean hasHost(IPluginHost host) throws RemoteException;
  
  /**
   * Reached under code 3. The name may be null.
   */
  public boolean isPluginInstalled(String pluginName) throws RemoteException;
  
  /**
   * Reached under code 49, with no arguments.
   */
  public int getVersion() throws RemoteException;
  
  /**
   * Reached under code 5, with the same argument layout as getActivityInfo.
   */
  public ActivityInfo getReceiverInfo(ComponentName component, int flags)
      throws RemoteException;
  
  /**
   * Reached under code 29. Both the argument and the return value may be null.
   */
  public ActivityInfo getParentActivity(ActivityInfo activityInfo) throws RemoteException;
  
  /**
   * Reached under code 16. A null return is encoded as a 0 marker.
   */
  public PermissionInfo getPermissionInfo(String name, int flags)
      throws RemoteException;
  
  /**
   * Takes the provider authority.
   */
  public ProviderInfo getProviderInfo(String authority) throws RemoteException;

  /**
   * Takes an Intent; may return null.
   */
  public ServiceInfo getServiceInfo(Intent intent) throws RemoteException;

  /**
   * Reached under code 33. Its wire shape is identical to findService.
   */
  public ServiceInfo getServiceInfoFor(ServiceInfo serviceInfo) throws RemoteException;
  
  /**
   * Reached under code 15. A null return stays null for a remote caller.
   */
  public List<ApplicationInfo> getInstalledApplications(int flags)
      throws RemoteException;

  /**
   * Reached under code 9. The intent may be null, and the mimeType is a plain string.
   */
  public List<ResolveInfo> queryIntentServices(Intent intent, String mimeType, int flags)
      throws RemoteException;
  
  /**
   * Reached under code 43. Its bytes on the wire match updateActivity.
   */
  public void replaceActivity(ActivityInfo old, ActivityInfo info)
      throws RemoteException ;
  
  /**
   * Reached under code 45. Its bytes on the wire match updateService.
   */
  public void replaceService(ServiceInfo old, ServiceInfo info) 
      throws RemoteException;
  
  /**
   * Reached under code 22, with the same argument order as registerCallback.
   */
  public void unregisterCallback(String pluginName, IPluginCallback callback)
      throws RemoteException;

  /**
   * Reached under code 41. The boolean returned crosses the wire as 1 or 0.
   */
  public boolean unregisterHost(IPluginHost host) throws RemoteException;
  
  /**
   * Reached under code 6. The component may be null.
   */
  public ServiceInfo getServiceByComponent(ComponentName component, int flags)
      throws RemoteException;
  
  /**
   * Reached under code 19, with flags as the only argument.
   */
  public List<PermissionGroupInfo> getPermissionGroups(int flags) throws RemoteException;
  
  /**
   * Reached under code 10, with the same argument order as queryIntentServices.
   */
  public List<ResolveInfo> queryIntentActivities(Intent intent, String mimeType, int flags)
      throws RemoteException;
  
  /**
   * Reached under code 17. The group may be null.
   */
  public List<PermissionInfo> queryPermissions(String group, int flags)
      throws RemoteException;
  
  /**
   * Reached under code 37, independently of isPluginDisabled.
   */
  public boolean isPluginEnabled(String pluginName) throws RemoteException;
  
  /**
   * Reached under code 18. A null return is encoded as a 0 marker.
   */
  public PermissionGroupInfo getPermissionGroup(String name, int flags) 
      throws RemoteException;
  
  /**
   * Reached under code 7, with a nullable component and flags.
   */
  public ProviderInfo getProviderByComponent(ComponentName component, int flags)
      throws RemoteException;

  /**
   * Reached under code 11. Arguments arrive in the order intent, resolvedType, flags.
   */
  public ResolveInfo resolveService(Intent intent, String resolvedType, int flags)
      throws RemoteException;
  
  /**
   * Reached under code 35. The list is sent with writeStringList.
   */
  public List<String> getPluginNames(int flags) throws RemoteException;
  
  /**
   * Reached under code 38, with a single string argument.
   */
  public boolean isPluginLoaded(String pluginName) 
      throws RemoteException;
  
  /**
   * Reached under code 20, with an authority and flags.
   */
  public ProviderInfo resolveProvider(String authority, int flags) 
      throws RemoteException;
  
  /**
   * Reached under code 36. The returned string may be null.
   */
  public String getPluginPath(int id) 
      throws RemoteException;
  
  /**
   * Reached under code 12, with the same argument layout as the other intent queries.
   */
  public List<ResolveInfo> queryBroadcastReceivers(Intent intent, String mimeType, int flags)
      throws RemoteException;
  
  /**
   * Reached under code 39, independently of isPluginEnabled.
   */
  public boolean isPluginDisabled(String pluginName) throws RemoteException;
  
  /**
   * Reached under code 23. A null return is encoded as a 0 marker.
   */
  public ApplicationInfo getApplicationInfo(String packageName, int flags)
      throws RemoteException;
  
  /**
   * Reached under code 13. It returns ResolveInfo entries.
   */
  public List<ResolveInfo> queryContentProviders(Intent intent, String mimeType, int flags)
      throws RemoteException;
  
  /**
   * Reached under code 24. The name arrives before the flags.
   */
  public int getPluginFlags(String pluginName, int flags)
      throws RemoteException;
  
  /**
   * Reached under code 25, with the same layout as getPluginFlags.
   */
  public int getPluginState(String pluginName, int flags) throws RemoteException;
  
  /**
   * Reached under code 26. The Stub passes its first string argument here as group.
   */
  public List<ActivityInfo> getActivities(String group, int flags) 
      throws RemoteException;

  /**
   * Reached under code 48. The three arguments arrive in declaration order and may each be null.
   */
  public void redirectActivity(ActivityInfo oldInfo, ActivityInfo newInfo, Intent backIntent)
          throws RemoteException;

}
