/*
 * A ViewModel that keeps a component holder and a click handler for as long as its ViewModelStore
 * keeps it. HiltActivityComponentProvider reads componentHolder from it. When the ViewModel is
 * cleared, onCleared fetches a ComponentCleaner through EntryPoints from the holder's
 * cleanerProvider and calls clear on it.
 */
package hilt;

import androidx.lifecycle.ViewModel;

import di.ComponentHolder;

import entrypoints.EntryPoints;

import handlers.ItemClickHandler;

import viewmodels.ComponentCleaner;

public final class ActivityViewModel extends ViewModel {

  public final ComponentHolder componentHolder;
  public final ItemClickHandler clickHandler;
  public final savedstate.SavedStateHolder savedStateHandleHolder = new savedstate.SavedStateHolder();

  public ActivityViewModel(ComponentHolder componentHolder, ItemClickHandler clickHandler) {
    this.componentHolder = componentHolder;
    this.clickHandler = clickHandler;
  }

  @Override
  public final void onCleared() {
    ((ComponentCleaner) ((ComponentHolder) EntryPoints.get(BaseItemAdapter.class, componentHolder))
      .cleanerProvider
      .get())
      .clear();
  }
}
