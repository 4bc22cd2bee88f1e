/*
 * Supplies MessageViewModel objects to Dagger: create() always returns the same factory from a
 * lazily loaded holder, while each get() builds a new MessageViewModel.
 */
package com.telvedex.fidle.screens.chats;

import dagger.internal.Factory;

public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  @Override
  public MessageViewModel get() {
    return newInstance();
  }

  public static MessageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageViewModel newInstance() {
    return new MessageViewModel();
  }

  private static final class InstanceHolder {
    private static final MessageViewModel_Factory INSTANCE = new MessageViewModel_Factory();
  }
}
