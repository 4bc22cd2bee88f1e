/*
 * Supplies FeedsViewModel objects to Dagger: create() always returns the same factory from a
 * lazily loaded holder, while each get() builds a new FeedsViewModel.
 */
package com.telvedex.fidle.screens.feeds;

import dagger.internal.Factory;

public final class FeedsViewModel_Factory implements Factory<FeedsViewModel> {
  @Override
  public FeedsViewModel get() {
    return newInstance();
  }

  public static FeedsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedsViewModel newInstance() {
    return new FeedsViewModel();
  }

  private static final class InstanceHolder {
    private static final FeedsViewModel_Factory INSTANCE = new FeedsViewModel_Factory();
  }
}
