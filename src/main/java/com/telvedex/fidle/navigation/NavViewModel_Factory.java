/*
 * Supplies NavViewModel objects to Dagger: create() returns one shared factory held in a lazily
 * loaded holder class, and every get() builds a fresh NavViewModel.
 */
package com.telvedex.fidle.navigation;

import dagger.internal.Factory;

public final class NavViewModel_Factory implements Factory<NavViewModel> {
  @Override
  public NavViewModel get() {
    return newInstance();
  }

  public static NavViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavViewModel newInstance() {
    return new NavViewModel();
  }

  private static final class InstanceHolder {
    private static final NavViewModel_Factory INSTANCE = new NavViewModel_Factory();
  }
}
