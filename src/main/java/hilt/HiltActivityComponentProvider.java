/*
 * Supplies the Hilt activity component for AgendaDetailActivity through two cooperating instances.
 * The kind 0 provider builds an ActivityComponent on its first get, using a kind 1 provider that
 * it creates as its delegate. The kind 1 provider, whose delegate is the activity itself, fetches
 * the ActivityViewModel from the activity's ViewModelStore and returns its componentHolder. Both
 * cache their result in a volatile field under double-checked locking, so each instance computes
 * its result once.
 */
package hilt;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;


import di.ActivityComponent;
import di.ComponentFactory;
import di.ComponentHolder;

import entrypoints.EntryPoints;

import androidx.lifecycle.viewmodel.CreationExtras;

import managers.ComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import viewmodels.ViewModelFactory;

public final class HiltActivityComponentProvider implements ComponentManager {
  public final int kind;
  public volatile GeneratedComponent cachedComponent;
  public final Object lock;
  public final AgendaDetailActivity activity;
  public final ComponentManager delegate;

  public HiltActivityComponentProvider(int kind, AgendaDetailActivity activity) {
    this.kind = kind;
    // Only kind 1 uses the activity as its delegate; every other kind builds a kind 1 provider for
    // the same activity.
    switch (kind) {
      case 1:
        lock = new Object();
        this.activity = activity;
        delegate = activity;
        break;
      default:
        lock = new Object();
        this.activity = activity;
        delegate = new HiltActivityComponentProvider(1, activity);
    }
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        if (cachedComponent == null) {
          synchronized (lock) {
            if (cachedComponent == null) {
              cachedComponent = createComponent();
            }
          }
        }
        return cachedComponent;
      default:
        if (cachedComponent == null) {
          synchronized (lock) {
            if (cachedComponent == null) {
              ViewModelProvider provider = getViewModelProvider(activity, (AgendaDetailActivity) delegate);
              KClass modelClass = Reflection.getOrCreateKotlinClass(ActivityViewModel.class);
              String qualifiedName = modelClass.getQualifiedName();
              if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
              }
              // The key is the DefaultKey prefix plus the qualified name, as
              // ViewModelProvider.get(Class) uses, so this returns the same ActivityViewModel a
              // plain get would, kept in the activity's ViewModelStore.
              cachedComponent = ((ActivityViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), ActivityViewModel.class)).componentHolder;
            }
          }
        }
        return cachedComponent;
    }
  }

  /** Hilt のコンポーネントを生成します。 */
  public ActivityComponent createComponent() {
    Activity attachedActivity = activity;
    // Creation throws IllegalStateException unless the Application implements
    // GeneratedComponentManager. The message points to the manifest's application name when the
    // class is plain Application, and otherwise names the class found.
    if (attachedActivity.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      // The holder comes through EntryPoints from the kind 1 delegate, so the component kept in
      // the ViewModel supplies the factory and parent for the new ActivityComponent.
      ComponentHolder holder = (ComponentHolder) EntryPoints.get(
        ActivityViewHolder.class,
        (HiltActivityComponentProvider) delegate);
      ComponentFactory factory = holder.factory;
      ComponentHolder parent = holder.parent;
      return new ActivityComponent(factory, parent);
    } else {
      throw new IllegalStateException(
        "Hilt Activity must be attached to an @HiltAndroidApp Application. " + (Application.class.equals(
          attachedActivity.getApplication().getClass())
          ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
          : "Found: " + attachedActivity.getApplication().getClass()));
    }
  }

  /**
   * Builds a provider over the activity's ViewModelStore and its default creation extras, with a
   * ViewModelFactory bound to owner.
   */
  public static ViewModelProvider getViewModelProvider(AgendaDetailActivity activity, AgendaDetailActivity owner) {
    Object ignoredKey = ViewModelProvider.Companion;
    ViewModelFactory factory = new ViewModelFactory(1, owner);
    ViewModelStore store = activity.getViewModelStore();
    CreationExtras defaultArgs = activity.getDefaultViewModelCreationExtras();
    return new ViewModelProvider(store, factory, defaultArgs);
  }
}
