/*
 * Supplies BoostPostViewModel objects to Dagger: create() always returns the same factory from a
 * lazily loaded holder class, while each get() builds a new BoostPostViewModel with no arguments.
 */
package com.telvedex.fidle.screens.promoteScreen;

import dagger.internal.Factory;

public final class BoostPostViewModel_Factory implements Factory<BoostPostViewModel> {
  @Override
  public BoostPostViewModel get() {
    return newInstance();
  }

  public static BoostPostViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BoostPostViewModel newInstance() {
    return new BoostPostViewModel();
  }

  private static final class InstanceHolder {
    private static final BoostPostViewModel_Factory INSTANCE = new BoostPostViewModel_Factory();
  }
}
