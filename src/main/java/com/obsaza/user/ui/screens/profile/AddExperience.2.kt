package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size

// Small state accessors that read and update boolean, text and size values
// kept in Compose state for the AddExperience screen.

private fun readFlag1(state: MutableState<Boolean>) = state.value
/**
 * Writing here notifies every composable that read this state, so calling a writer while composing
 * one of those readers schedules another recomposition.
 */
private fun writeFlag2(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * Reading inside a composable records the read, so that scope recomposes whenever a writer changes
 * the value.
 */
private fun readFlag4(state: MutableState<Boolean>) = state.value
private fun writeFlag5(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readFlag7(state: MutableState<Boolean>) = state.value
private fun writeFlag8(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * These functions hold no state of their own; which screen value each touches depends only on the
 * state object passed in.
 */
private fun readText10(state: MutableState<String>) = state.value
private fun writeText11(state: MutableState<String>, value: String) { state.value = value }
private fun readFlag13(state: MutableState<Boolean>) = state.value
private fun writeFlag14(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readFlag16(state: MutableState<Boolean>) = state.value
private fun writeFlag17(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readFlag19(state: MutableState<Boolean>) = state.value
private fun writeFlag20(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readFlag22(state: MutableState<Boolean>) = state.value
private fun writeFlag23(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readFlag25(state: MutableState<Boolean>) = state.value
private fun writeFlag26(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readText28(state: MutableState<String>) = state.value
private fun writeText29(state: MutableState<String>, value: String) { state.value = value }
/**
 * Size is immutable, so changing just its width or height means writing a new Size built from the
 * old one.
 */
private fun readSize31(state: MutableState<Size>) = state.value
private fun writeSize32(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize34(state: MutableState<Size>) = state.value
private fun writeSize35(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize37(state: MutableState<Size>) = state.value
private fun writeSize38(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize40(state: MutableState<Size>) = state.value
private fun writeSize41(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize43(state: MutableState<Size>) = state.value
private fun writeSize44(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize46(state: MutableState<Size>) = state.value
private fun writeSize47(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize49(state: MutableState<Size>) = state.value
private fun writeSize50(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize52(state: MutableState<Size>) = state.value
private fun writeSize53(state: MutableState<Size>, value: Size) { state.value = value }
