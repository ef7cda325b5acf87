/*
 * Gives a plugin callback a binder identity: Stub ties an object to a descriptor so asInterface
 * can return that object to local callers, while a binder from elsewhere is wrapped in a Proxy
 * whose only job is to hand that binder back.
 */
package com.belreria.albescent.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder contract for a callback the plugin manager holds for a plugin; registerCallback and
 * unregisterCallback carry it as a binder reference. It declares no calls of its own.
 */
public interface IPluginCallback extends IInterface {
  /**
   * Implementations extend this class. An instance registers itself under the descriptor string
   * in its constructor, so a caller in the same process gets the object itself from asInterface
   * instead of a Proxy.
   */
  abstract class Stub extends Binder implements IPluginCallback {

    /**
     * Calling-side stub used when the binder lives in another process.
     */
    private static class Proxy implements IPluginCallback {
      /**
       * The wrapped binder; asBinder returns it unchanged, so the reference can be written into
       * another parcel.
       */
      private IBinder remote;
      Proxy(IBinder remote) {
        this.remote = remote;
      }

      public IBinder asBinder() {
        return remote;
      }
    }

    public Stub() {
      // Must match the string queried in asInterface; if the two differed, local callers would
      // also get a Proxy.
      attachInterface(this, "com.belreria.albescent.pm.IPluginCallback");
    }

    /**
     * Turns a binder into this interface. Null in gives null out; in the owning process the
     * registered object is returned directly, otherwise a new Proxy.
     */
    public static IPluginCallback asInterface(IBinder obj) {
      if (obj==null) return null;
      IInterface iface = obj.queryLocalInterface("com.belreria.albescent.pm.IPluginCallback");
      // An object registered under this descriptor that is not an IPluginCallback falls through to
      // a new Proxy.
      if (iface!=null && iface instanceof IPluginCallback) return (IPluginCallback) iface;
      return new Proxy(obj);
    }

    public IBinder asBinder() {
      return this;
    }
  }
}
