/*
 * Supplies BaseViewModel objects to Dagger: create() returns one shared factory kept in a lazily
 * loaded holder, and each get() builds a new BaseViewModel.
 */
package com.telvedex.fidle.screens.home;

import dagger.internal.Factory;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  @Override
  public BaseViewModel get() {
    return newInstance();
  }

  public static BaseViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseViewModel newInstance() {
    return new BaseViewModel();
  }

  private static final class InstanceHolder {
    private static final BaseViewModel_Factory INSTANCE = new BaseViewModel_Factory();
  }
}
