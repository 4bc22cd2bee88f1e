/*
 * The fixed overlay pieces that GoLive and LiveComment draw, under the names GoLive calls: each
 * draws the first commit's block for it in GoLiveComposables.GoLiveKt (the host badge, the LIVE
 * tag, the viewer counter, the control icons, the comment hint, the send icons and a commenter's
 * avatar).
 */
package com.telvedex.fidle.screens.go_live

import androidx.compose.runtime.Composable

@Composable
fun LiveBadgeOuter() = GoLiveComposables.GoLiveKt.lambda_2()

@Composable
fun LiveBadgeDot() = GoLiveComposables.GoLiveKt.lambda_3()

@Composable
fun FlipCardContent() = GoLiveComposables.GoLiveKt.lambda_4()

@Composable
fun BackIcon() = GoLiveComposables.GoLiveKt.lambda_5()

@Composable
fun FlipCameraIcon() = GoLiveComposables.GoLiveKt.lambda_6()

@Composable
fun CloseIcon() = GoLiveComposables.GoLiveKt.lambda_7()

@Composable
fun MoreIcon() = GoLiveComposables.GoLiveKt.lambda_8()

@Composable
fun CommentPlaceholder() = GoLiveComposables.GoLiveKt.lambda_9()

@Composable
fun SendIcon() = GoLiveComposables.GoLiveKt.lambda_11()

@Composable
fun SendButtonIcon() = GoLiveComposables.GoLiveKt.lambda_12()

@Composable
fun CommenterBadge() = GoLiveComposables.GoLiveKt.lambda_13()
