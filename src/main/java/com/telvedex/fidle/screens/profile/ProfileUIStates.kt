/*
 * The profile screens' UI state that LocationBottomSheetContent takes beside its locations. The
 * sheet reads nothing from it yet, so it holds no values.
 */
package com.telvedex.fidle.screens.profile

class ProfileUIStates
