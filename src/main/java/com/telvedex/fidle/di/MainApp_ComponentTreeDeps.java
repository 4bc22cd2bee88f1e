/*
 * Empty final class with no members, state or behavior.
 */
package com.telvedex.fidle.di;

public final class MainApp_ComponentTreeDeps {
}
