/*
 * Creates the application-level ComponentFactory lazily, at most once, from an ApplicationModule
 * built around the MKApp held in componentContainer.
 */
package hilt;

import di.ComponentFactory;

import app.content.ContentInfoHolder;

import managers.ComponentManager;

import modules.ApplicationModule;

import pl.elnobex.mkonferencja.MKApp;

public final class ApplicationComponentProvider implements ComponentManager {
  public volatile ComponentFactory component;
  public final Object lock = new Object();
  public final ContentInfoHolder componentContainer;

  public ApplicationComponentProvider(ContentInfoHolder componentContainer) {
    this.componentContainer = componentContainer;
  }

  @Override
  public final Object get() {
    // Double-checked locking: the volatile field lets the first, unlocked read see a fully built
    // component, and the second check under lock stops two threads from both creating one.
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          ContentInfoHolder container = componentContainer;
          ApplicationModule module = new ApplicationModule((MKApp) container.app, 26);
          component = new ComponentFactory(module);
        }
      }
    }
    return component;
  }
}
