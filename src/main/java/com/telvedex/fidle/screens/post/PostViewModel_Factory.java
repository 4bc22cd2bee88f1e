/*
 * Supplies PostViewModel objects to Dagger: create() returns one shared factory kept in a lazily
 * loaded holder, and each get() builds a new PostViewModel.
 */
package com.telvedex.fidle.screens.post;

import dagger.internal.Factory;

public final class PostViewModel_Factory implements Factory<PostViewModel> {
  @Override
  public PostViewModel get() {
    return newInstance();
  }

  public static PostViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostViewModel newInstance() {
    return new PostViewModel();
  }

  private static final class InstanceHolder {
    private static final PostViewModel_Factory INSTANCE = new PostViewModel_Factory();
  }
}
