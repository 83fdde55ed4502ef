/*
 * Defines a closed set of screen destinations, each a singleton holding a route string, a drawable
 * id, a plain title and a string resource id. Callers pick a destination object and read its
 * fields, or call withArgs to build a path from its route with slash-separated arguments. Each
 * object is one shared instance, so a write to one of its var fields is seen by every reader.
 */
package com.obsaza.user.navigation

import com.obsaza.user.R

/**
 * The class is sealed, so every destination is listed here, and a when over NavigationItems can be
 * exhaustive without an else branch. icon and stringRes are Android resource ids, while title is a
 * plain literal kept apart from the localized stringRes.
 */
sealed class NavigationItems(var route: String, var icon: Int, var title: String,val stringRes : Int) {
    /**
     * Route and object name match for most entries, but not all: GovernmentJobs routes as
     * "Government" and Video has the title "Career". Read the route from the object instead of
     * rebuilding it from the name.
     */
    object Home : NavigationItems("Home", R.drawable.homegreyfinal, "Home",R.string.Home)
    object Search : NavigationItems("Search", R.drawable.searchbluefinal, "Search",R.string.searchJobs)
    object Course : NavigationItems("Course", R.drawable.magistrategreyfinal, "Course",R.string.DiscoverCourses)
    /**
     * Jobs shares both its icon and its stringRes with Search, so only route and title tell them
     * apart.
     */
    object Jobs : NavigationItems("Jobs", R.drawable.searchbluefinal, "Jobs",R.string.searchJobs)
    object Video : NavigationItems("Video", R.drawable.videogreyfinal, "Career",R.string.Career)
    object Profile : NavigationItems("Profile", R.drawable.userfinal, "Profile",R.string.Profile)
    object CandidateVideo : NavigationItems("CandidateVideo", R.drawable.playbluefinal, "Play",R.string.Play)
    /**
     * From here on most entries use R.drawable.ic_videocam, so icon does not identify these
     * destinations.
     */
    object Education : NavigationItems("Education", R.drawable.ic_videocam, "Education",R.string.Education)
    /**
     * Help, Language, SelectTrade, ImageSlide, VideoSlide and UpdateLanguage also reuse
     * R.string.searchJobs, so stringRes alone does not identify a destination either.
     */
    object Help : NavigationItems("Help", R.drawable.ic_videocam, "Help",R.string.searchJobs)
    object BasicProfile : NavigationItems("BasicProfile", R.drawable.ic_videocam, "BasicProfile",R.string.PersonalInfo)
    object ImagePicker : NavigationItems("ImagePicker", R.drawable.ic_videocam, "ImagePicker",R.string.UploadResume)
    object Experience : NavigationItems("Experience", R.drawable.ic_videocam, "Experience",R.string.Experience)
    object Language : NavigationItems("Language", R.drawable.ic_videocam, "Language",R.string.searchJobs)
    object CandidateVideoProfile : NavigationItems("CandidateVideoProfile", R.drawable.ic_videocam, "CandidateVideoProfile",R.string.Other)
    object CandidateVideoDescription : NavigationItems("CandidateVideoDescription", R.drawable.ic_videocam, "CandidateVideoDescription",R.string.AudioVideo)
    object CandidateVideoDescriptionByCandidateId : NavigationItems("CandidateVideoDescriptionByCandidateId", R.drawable.ic_videocam, "CandidateVideoDescriptionByCandidateId",R.string.Other)
    object CandidateMultipleVideoUpload : NavigationItems("CandidateMultipleVideoUpload", R.drawable.ic_videocam, "CandidateMultipleVideoUpload",R.string.Other)
    object MultipleVideoPreview : NavigationItems("MultipleVideoPreview", R.drawable.ic_videocam, "MultipleVideoPreview",R.string.Other)
    object VideoProfile : NavigationItems("VideoProfile", R.drawable.ic_videocam, "VideoProfile",R.string.AudioVideo)
    object VideoPlayer : NavigationItems("VideoPlayer", R.drawable.ic_videocam, "VideoPlayer",R.string.AudioVideo)
    object VideoPreview : NavigationItems("VideoPreview", R.drawable.ic_videocam, "VideoPreview",R.string.AudioVideo)
    object AddExperience : NavigationItems("AddExperience", R.drawable.ic_videocam, "AddExperience",R.string.Experience)
    object EditExperience : NavigationItems("EditExperience", R.drawable.ic_videocam, "EditExperience",R.string.Experience)
    object EditEducation : NavigationItems("EditEducation", R.drawable.ic_videocam, "EditEducation",R.string.Education)
    object EditBasicProfile : NavigationItems("EditBasicProfile", R.drawable.ic_videocam, "EditBasicProfile",R.string.PersonalInfo)
    object EditOtherDetails : NavigationItems("EditOtherDetails", R.drawable.ic_videocam, "EditOtherDetails",R.string.Other)
    object AddEducation : NavigationItems("AddEducation", R.drawable.ic_videocam, "AddEducation",R.string.Education)
    object SelectLocation : NavigationItems("SelectLocation", R.drawable.ic_videocam, "SelectLocation",R.string.Location)
    object SelectTrade : NavigationItems("SelectTrade", R.drawable.ic_videocam, "SelectTrade",R.string.searchJobs)
    object SelectBasicProfile : NavigationItems("SelectBasicProfile", R.drawable.ic_videocam, "SelectBasicProfile",R.string.PersonalInfo)
    object ImageSlide : NavigationItems("ImageSlide", R.drawable.ic_videocam, "ImageSlide", R.string.searchJobs)
    object VideoSlide : NavigationItems("VideoSlide", R.drawable.ic_videocam, "VideoSlide",R.string.searchJobs)
    object UpdateLanguage : NavigationItems("UpdateLanguage", R.drawable.ic_videocam, "UpdateLanguage",R.string.searchJobs)
    object Otp : NavigationItems("Otp", R.drawable.ic_videocam, "Otp",R.string.signIn)
    object Login : NavigationItems("Login", R.drawable.ic_videocam, "Login",R.string.signIn)
    object Location : NavigationItems("Location", R.drawable.ic_videocam, "Location",R.string.Location)
    object Salary : NavigationItems("Salary", R.drawable.ic_videocam, "Salary",R.string.Salary)
    object AppliedJobScreen : NavigationItems("AppliedJobScreen", R.drawable.ic_videocam, "AppliedJobScreen",R.string.MyJobApply)
    object JobDescriptionScreen : NavigationItems("JobDescriptionScreen", R.drawable.ic_videocam, "JobDescriptionScreen",R.string.JobDesc)
    object WalkInJObDescriptionScreen : NavigationItems("WalkInJObDescriptionScreen", R.drawable.ic_videocam, "WalkInJObDescriptionScreen",R.string.JobDesc)
    object GovernmentJobDescriptionScreen : NavigationItems("GovernmentJobDescriptionScreen", R.drawable.ic_videocam, "GovernmentJobDescriptionScreen",R.string.GovtDescription)
    object CourseDescriptionScreen : NavigationItems("CourseDescriptionScreen", R.drawable.ic_videocam, "CourseDescriptionScreen",R.string.CourseDescription)
    /**
     * Paths built with withArgs on this entry start with "Government", not "GovernmentJobs".
     */
    object GovernmentJobs : NavigationItems("Government", R.drawable.governmentgreyfinal, "Govt. Jobs",R.string.GovtJobs)
    object WalkinJobs : NavigationItems("WalkinJobs", R.drawable.searchbluefinal, "WalkinJobs",R.string.searchJobs)
    object AppliedJobDetailScreen : NavigationItems("AppliedJobDetailScreen", R.drawable.ic_videocam, "AppliedJobDetailScreen",R.string.MyJobApply)
    object ResumePicker: NavigationItems("ResumePicker",R.drawable.ic_videocam,"ResumePicker",R.string.UploadResume)
    /**
     * Each route string in this list is distinct, so a route string maps back to exactly one
     * entry; a new entry keeps that only with an unused route.
     */
    object SettingScreen: NavigationItems("SettingScreen",R.drawable.ic_videocam,"SettingScreen",R.string.SettingScreen)

    /**
     * Appends each argument after route as a slash-prefixed segment, in the order given. For
     * example, JobDescriptionScreen.withArgs("42", "en") returns "JobDescriptionScreen/42/en", and
     * with no arguments the result is route unchanged.
     */
    fun withArgs(vararg args: String): String {
        return buildString {
            append(route)
            // Arguments go in as they are: an empty string adds an empty segment
            // (Jobs.withArgs("") gives "Jobs/"), and an argument containing "/" becomes several
            // segments.
            args.forEach { arg ->
                append("/$arg")
            }
        }
    }
}
