/*
 * Supplies FollowViewModel objects to Dagger: create() always returns the same factory from a
 * lazily loaded holder, while each get() builds a new FollowViewModel.
 */
package com.telvedex.fidle.screens.follow;

import dagger.internal.Factory;

public final class FollowViewModel_Factory implements Factory<FollowViewModel> {
  @Override
  public FollowViewModel get() {
    return newInstance();
  }

  public static FollowViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FollowViewModel newInstance() {
    return new FollowViewModel();
  }

  private static final class InstanceHolder {
    private static final FollowViewModel_Factory INSTANCE = new FollowViewModel_Factory();
  }
}
