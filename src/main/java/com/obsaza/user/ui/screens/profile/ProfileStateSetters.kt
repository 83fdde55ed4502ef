/*
 * Wraps assignments to Compose MutableState holders in named top-level functions, so a click
 * handler can set a dialog flag, a search text, a selected id or a master name by passing the
 * state and the new value. The generic T only ties the value to the holder's own type. With
 * mutableStateOf's default policy, writing a value equal to the current one does not notify
 * readers.
 */
package com.obsaza.user.ui.screens.profile

import android.location.Location
import androidx.compose.runtime.MutableState

// Accessors of the screens' `var x by remember { mutableStateOf(..) }` states, under the names their
// click handlers call them by. Each one only reads or writes state.value.
internal fun <T> setSearchQuery(searchQuery: MutableState<T>, newSearchQuery: T) { searchQuery.value = newSearchQuery }
/**
 * Search setters: the query, location and college text fields.
 */
internal fun <T> setSearchLocation(searchLocation: MutableState<T>, newSearchLocation: T) { searchLocation.value = newSearchLocation }
internal fun <T> setSearchCollege(searchCollege: MutableState<T>, newSearchCollegeQuery: T) { searchCollege.value = newSearchCollegeQuery }
/**
 * The ShowDialog setters below open or close one picker dialog each, according to the Boolean-like
 * value passed in.
 */
internal fun <T> setShowDialogForCollege(showDialogForCollege: MutableState<T>, newShowDialogForCollege: T) { showDialogForCollege.value = newShowDialogForCollege }
internal fun <T> setShowDialogForCollegeList(showDialogForCollegeList: MutableState<T>, newShowDialogForCollegeList: T) { showDialogForCollegeList.value = newShowDialogForCollegeList }
internal fun <T> setShowDialogForDistrict(showDialogForDistrict: MutableState<T>, newShowDialogForDistrict: T) { showDialogForDistrict.value = newShowDialogForDistrict }
internal fun <T> setShowDialogForState(showDialogForState: MutableState<T>, newShowDialogForState: T) { showDialogForState.value = newShowDialogForState }
internal fun <T> setShowDialogForPassingYear(showDialogForPassingYear: MutableState<T>, newShowDialogForPassingYear: T) { showDialogForPassingYear.value = newShowDialogForPassingYear }
internal fun <T> setShowDialogForEducation(showDialogForEducation: MutableState<T>, newShowDialogForEducation: T) { showDialogForEducation.value = newShowDialogForEducation }
internal fun <T> setShowDialogForTrade(showDialogForTrade: MutableState<T>, newShowDialogForTrade: T) { showDialogForTrade.value = newShowDialogForTrade }
internal fun <T> setShowDialogForWorkType(showDialogForWorkType: MutableState<T>, newShowDialogForWorkType: T) { showDialogForWorkType.value = newShowDialogForWorkType }
internal fun <T> setShowDialogForLocation(showDialogForLocation: MutableState<T>, newShowDialogForLocation: T) { showDialogForLocation.value = newShowDialogForLocation }
/**
 * Start month and year have separate flags, so each picker is shown on its own.
 */
internal fun <T> setShowDialogForStartMonth(showDialogForStartMonth: MutableState<T>, newShowDialogForStartMonth: T) { showDialogForStartMonth.value = newShowDialogForStartMonth }
internal fun <T> setShowDialogForStartYear(showDialogForStartYear: MutableState<T>, newShowDialogForStartYear: T) { showDialogForStartYear.value = newShowDialogForStartYear }
internal fun <T> setShowDialogForCurrentSalary(showDialogForCurrentSalary: MutableState<T>, newShowDialogForCurrentSalary: T) { showDialogForCurrentSalary.value = newShowDialogForCurrentSalary }
internal fun <T> setShowDialogForExpectedSalary(showDialogForExpectedSalary: MutableState<T>, newShowDialogForExpectedSalary: T) { showDialogForExpectedSalary.value = newShowDialogForExpectedSalary }
internal fun <T> setShowCustomDialogForTrade(showCustomDialogForTrade: MutableState<T>, newShowCustomDialogForTrade: T) { showCustomDialogForTrade.value = newShowCustomDialogForTrade }
internal fun <T> setShowCustomDialogForLocation(showCustomDialogForLocation: MutableState<T>, newShowCustomDialogForLocation: T) { showCustomDialogForLocation.value = newShowCustomDialogForLocation }
/**
 * This and setDeleteDialogVisible both assign the delete-dialog state, so either can be called.
 */
internal fun <T> setShowDeleteDialog(showDeleteDialog: MutableState<T>, newShowDeleteDialog: T) { showDeleteDialog.value = newShowDeleteDialog }
internal fun <T> setDeleteDialogVisible(showDeleteDialog: MutableState<T>, visible: T) { showDeleteDialog.value = visible }
/**
 * End year, end month and experience flags follow the same pattern under "Visible" names.
 */
internal fun <T> setEndYearDialogVisible(showDialogForEndYear: MutableState<T>, visible: T) { showDialogForEndYear.value = visible }
internal fun <T> setEndMonthDialogVisible(showDialogForEndMonth: MutableState<T>, visible: T) { showDialogForEndMonth.value = visible }
internal fun <T> setExperienceDialogVisible(showDialogForExperience: MutableState<T>, visible: T) { showDialogForExperience.value = visible }
/**
 * Id setters for the college, district and state pickers.
 */
internal fun <T> setCollegeValueId(collegeValueId: MutableState<T>, newCollegeValueId: T) { collegeValueId.value = newCollegeValueId }
internal fun <T> setDistrictValueId(districtValueId: MutableState<T>, newDistrictValueId: T) { districtValueId.value = newDistrictValueId }
internal fun <T> setStateValueId(stateValueId: MutableState<T>, newStateValueId: T) { stateValueId.value = newStateValueId }
/**
 * The matching name setters; the id and the name are separate states, and each setter assigns only
 * its own.
 */
internal fun <T> setCollegeValueMasterName(collegeMasterName: MutableState<T>, newCollegeMasterName: T) { collegeMasterName.value = newCollegeMasterName }
internal fun <T> setDistrictValueMasterName(districtValueMasterName: MutableState<T>, newDistrictValueMasterName: T) { districtValueMasterName.value = newDistrictValueMasterName }
internal fun <T> setStateValueMasterName(stateValueMasterName: MutableState<T>, newStateValueMasterName: T) { stateValueMasterName.value = newStateValueMasterName }
/**
 * Stores whatever value is passed, null included.
 */
internal fun <T> setCurrentLocation(currentLocation: MutableState<T>, newCurrentLocation: T) { currentLocation.value = newCurrentLocation }
/**
 * The only reader: it is not generic and returns null while no location has been stored.
 */
internal fun getLocationFromPermission(locationFromPermission: MutableState<Location?>): Location? = locationFromPermission.value
