/*
 * Supplies NFTViewModel objects to Dagger: create() returns one shared factory kept in a lazily
 * loaded holder, and each get() builds a new NFTViewModel.
 */
package com.telvedex.fidle.screens.NFT;

import dagger.internal.Factory;

public final class NFTViewModel_Factory implements Factory<NFTViewModel> {
  @Override
  public NFTViewModel get() {
    return newInstance();
  }

  public static NFTViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NFTViewModel newInstance() {
    return new NFTViewModel();
  }

  private static final class InstanceHolder {
    private static final NFTViewModel_Factory INSTANCE = new NFTViewModel_Factory();
  }
}
