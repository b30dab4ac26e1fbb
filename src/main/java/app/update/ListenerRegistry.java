package app.update;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.albevio.addtextphoto.inapp_update.InAppUpdateManager;

import java.util.HashSet;

import logging.CoreLogger;

/** Base class for tracking registered listeners and the broadcast receiver that serves them. */
public abstract class ListenerRegistry {
  /**
   * A set, so registering the same listener twice keeps one entry and a single unregister removes
   * it.
   */
  public final HashSet<InstallStateListener> listeners = new HashSet<>();
  public final IntentFilter filter;
  public final CoreLogger manager;
  public final Context context;

  // When false, the receiver is registered if and only if at least one listener is in this
  // registry. When true, the receiver is always registered.
  public volatile boolean listening;

  public InstallStateReceiver receiver;

  public ListenerRegistry(CoreLogger manager, IntentFilter filter, Context context) {
    this.manager = manager;
    this.filter = filter;
    this.receiver = null;

    this.listening = false;

    // Keeps the application context when one is returned, so the registry does not hold a
    // shorter-lived context; otherwise the given context is used.
    Context applicationContext = context.getApplicationContext();
    this.context = applicationContext != null ? applicationContext : context;
  }

  /**
   * Iterates through the set of registered listeners and invokes their update callback.
   *
   * @param state the state payload
   */
  public final synchronized void notifyListeners(Object state) {
    // Iterates over a copy so a listener may register or unregister from inside its callback
    // without a ConcurrentModificationException.
    for (InstallStateListener listener : new HashSet<>(listeners)) {
      listener.onStateChanged(state);
    }
  }

  /**
   * Handles a broadcast delivered to this registry.
   *
   * @param context Context in which the receiver is running
   * @param intent The broadcast intent
   */
  public abstract void onReceive(Context context, Intent intent);

  /**
   * Registers the given {@link InstallStateListener} for update events.
   *
   * @param listener a listener to be notified of update events
   */
  public final synchronized void registerListener(InstallStateListener listener) {
    manager.log("registerListener");

    // Rejected before adding, so the set never holds null.
    if (listener == null) {
      throw new NullPointerException("Registered Play Core listener should not be null.");
    }

    listeners.add(listener);
    updateReceiverRegistration();
  }

  /** Unregisters the given listener for update events. */
  public final synchronized void unregisterListener(InAppUpdateManager.InstallUpdateListener listener) {
    manager.log("unregisterListener");

    if (listener == null) {
      throw new NullPointerException("Unregistered Play Core listener should not be null.");
    }

    listeners.remove(listener);
    updateReceiverRegistration();
  }

  /**
   * Sets whether the owned {@link InstallStateReceiver} is actively listening for events.
   *
   * @param isListening if true, the receiver stays registered even without listeners
   */
  public final synchronized void setListening(boolean isListening) {
    this.listening = isListening;
    updateReceiverRegistration();
  }

  /**
   * Registers/unregisters the owned {@link InstallStateReceiver} with the application context.
   *
   * <p>If the receiver is currently listening or is needed by one or more registered listeners, we
   * make sure the receiver is registered. If neither of these conditions are true, the receiver is
   * unregistered.
   */
  public final void updateReceiverRegistration() {
    // Not synchronized itself; the public mutators call it while holding the registry lock. The
    // receiver == null check keeps the receiver from being registered twice.
    if ((listening || !listeners.isEmpty()) && receiver == null) {
      this.receiver = new InstallStateReceiver(this);
      context.registerReceiver(receiver, filter);
    }

    // Cleared after unregistering so that a later need creates and registers a fresh receiver.
    if (!listening && listeners.isEmpty() && receiver != null) {
      context.unregisterReceiver(receiver);
      this.receiver = null;
    }
  }
}
