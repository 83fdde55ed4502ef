/*
 * Drives the profile screens against the server. Each test opens the profile for its own phone
 * number, edits through the UI with tap, type and pick, then checks both the text on screen and
 * the record the server keeps. seedRow puts an education or experience row on the server before
 * the screen opens, so the edit, delete and ordering tests start from known rows. Server checks
 * use waitUntil where no text on screen marks the save. The expected ids in the assertions are the
 * values each picked label must reach the server as.
 */
package com.obsaza.user.profile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Profile edits from the profile screen and the completion wizard, each reaching the server and showing on the profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    /**
     * Creates the candidate first, then posts the row to "candidate/<id>/multiple-<kind>" using
     * the id read back with serverCandidate, so the second call depends on the first. With kind
     * "education" the path ends in "multiple-education".
     */
    private fun seedRow(phone: String, kind: String, body: String) {
        call(phone, "candidate", "{\"name\":\"Meena\",\"tradeId\":102}")
        call(phone, "candidate/${serverCandidate(phone).getString("id")}/multiple-$kind", body)
    }

    @Test
    fun h2PersonalInfoRefusesABadEmailThenSavesAGoodOne() {
        val phone = "9300000012"
        // Passes a complete personal record, so only the email changes in this test.
        val app = openProfile(phone, """{"name":"Meena","tradeId":102,"age":"25","gender":"Female","bikeAndDl":"No","educationId":204,"experienceId":302}""")
        // The index chooses among several Edit Profile buttons: 0 for personal info here, then 1
        // for education, 2 for experience and 3 for other details in the tests below.
        app.tap("Edit Profile", 0)
        app.waitFor("Save Changes")
        app.type("Enter Your Email", "meena@mail")
        app.tap("Save Changes")
        assertEquals("Please fill valid email", ShadowToast.getTextOfLatestToast())
        app.type("Enter Your Email", "meena@mail.in")
        app.tap("Save Changes")
        app.waitFor("Email : meena@mail.in")
        assertEquals("meena@mail.in", serverCandidate(phone).getString("email"))
    }

    @Test
    fun h3AddAnEducationThroughTheStateDistrictAndCollegeLists() {
        val phone = "9300000013"
        val app = openProfile(phone)
        app.tap("Edit Profile", 1)
        app.waitFor("Submit")
        app.tap("Submit")
        assertEquals("Please fill your Education", ShadowToast.getTextOfLatestToast())
        app.pick("Education", "ITI")
        app.pick("Trade", "Electrician")
        // College opens the state, district and college lists, picked in that order.
        app.tap("College")
        app.pick("Select State", "Maharashtra")
        app.pick("Select District", "Pune")
        app.pick("Select College", "Government ITI Aundh")
        app.pick("Passing Year", "2020")
        app.tap("Submit")
        app.waitFor("College : Government ITI Aundh")
        val row = serverRows(phone).getJSONObject(0)
        // ITI, Electrician, Government ITI Aundh and 2020 must reach the server as 204, 101, 1601
        // and 2020.
        assertEquals(listOf(204, 101, 1601, 2020), listOf("educationId", "tradeId", "collegeInstituteId", "passingYear").map { row.getInt(it) })
    }

    @Test
    fun h3ANewStateDropsTheCollegeChosenUnderTheOldOne() {
        val phone = "9300000020"
        val app = openProfile(phone)
        app.tap("Edit Profile", 1)
        app.waitFor("Submit")
        app.pick("Education", "ITI")
        app.tap("College")
        app.pick("Select State", "Maharashtra")
        app.pick("Select District", "Pune")
        app.pick("Select College", "Government ITI Aundh")
        app.tap("College")
        // The state field is found by the value it now shows, Maharashtra, and changed to
        // Karnataka, which must clear the college picked under Maharashtra.
        app.pick("Maharashtra", "Karnataka")
        app.tap("Submit")
        // Polls the server, because no text on screen marks this save.
        app.waitUntil { serverRows(phone).length() == 1 }
        assertTrue(serverRows(phone).getJSONObject(0).isNull("collegeInstituteId"))
    }

    @Test
    fun h4EditThenDeleteAnEducation() {
        val phone = "9300000014"
        seedRow(phone, "education", """{"educationId":204,"tradeId":102,"passingYear":2019}""")
        val app = openProfile(phone)
        app.waitFor("Passing Year : 2019")
        // Tapping the seeded row's ITI label opens its editor.
        app.tap("ITI")
        app.pick("Passing Year", "2021")
        app.tap("Save")
        app.waitFor("Passing Year : 2021")
        // The server is polled on its own, since the text shown above does not by itself show that
        // the row was saved.
        app.waitUntil { serverRows(phone).getJSONObject(0).getInt("passingYear") == 2021 }
        app.tap("ITI")
        app.tap("Delete Education")
        app.tap("Yes")
        app.waitUntil { serverRows(phone).length() == 0 && "Passing Year : 2019" !in app.shown() }
    }

    @Test
    fun h4EducationsShowInTheServersOrder() {
        val phone = "9300000019"
        (2016..2019).forEach { seedRow(phone, "education", """{"educationId":204,"tradeId":102,"passingYear":$it}""") }
        val app = openProfile(phone)
        // Waits for 2019, the last row seeded, before reading the list.
        app.waitFor("Passing Year : 2019")
        // Rows seeded for 2016 to 2019 must appear as "Passing Year : 2016" through "Passing Year
        // : 2019" in that order; the filter drops all other text.
        assertEquals((2016..2019).map { "Passing Year : $it" }, app.shown().filter { it.startsWith("Passing Year : ") })
    }

    @Test
    fun h5AddAnExperience() {
        val phone = "9300000015"
        val app = openProfile(phone)
        app.tap("Edit Profile", 2)
        app.waitFor("Continue")
        app.pick("Experience", "1-3 Years")
        app.type("Company Name", "Larsen Works")
        app.pick("Type of Work", "Full Time")
        app.tap("Continue")
        app.waitFor("Larsen Works")
        val row = serverRows(phone, "experience").getJSONObject(0)
        // 1-3 Years must arrive as experienceId 303 and Full Time as typeOfWorkId 401; the
        // "experience" argument reads experience rows instead of education ones.
        assertEquals(listOf(303, 401), listOf(row.getInt("experienceId"), row.getInt("typeOfWorkId")))
    }

    @Test
    fun h6EditThenDeleteAnExperience() {
        val phone = "9300000016"
        seedRow(phone, "experience", """{"companyName":"Tata Motors","experienceId":303,"tradeId":102,"currentlyWorking":true}""")
        val app = openProfile(phone)
        app.waitFor("Tata Motors")
        app.tap("Tata Motors")
        app.type("Company Name", "Bajaj Auto")
        app.tap("Save")
        // The editor has closed once Delete Experience is gone, and the list shows the new name.
        app.waitUntil { "Delete Experience" !in app.shown() && "Bajaj Auto" in app.shown() }
        app.waitUntil { serverRows(phone, "experience").getJSONObject(0).getString("companyName") == "Bajaj Auto" }
        app.tap("Bajaj Auto")
        app.tap("Delete Experience")
        app.tap("Confirm")
        app.waitUntil { serverRows(phone, "experience").length() == 0 } // only the server's row: the code leaves Room as it is
    }

    @Test
    fun h7CompletionWizardSavesEducationExperienceSalariesAndLocation() {
        val phone = "9300000017"
        val app = openProfile(phone)
        // The completion label carries a value after its colon, so it is found by its prefix.
        app.tap(app.shown().first { it.startsWith("Profile completed : ") })
        app.waitFor("Next")
        app.pick("Education", "Diploma")
        app.tap("Next")
        app.waitFor("SUBMIT")
        app.pick("", "Fresher") // the experience field has no label; its empty value finds it
        app.tap("SUBMIT")
        app.waitFor("SAVE & NEXT")
        app.pick("Select", "10,000 - 15,000")
        // Two fields are labelled Select; index 1 picks the second, read below as expectedSalaryId
        // 603.
        app.pick("Select", "15,000 - 20,000", 1)
        app.tap("SAVE & NEXT")
        app.waitFor("Locations")
        app.pick("Locations", "Pune")
        app.tap("Save")
        app.waitFor("Preferred Location : Pune")
        val c = serverCandidate(phone)
        // 10,000 - 15,000 as current salary must be 502, 15,000 - 20,000 as expected salary 603,
        // and Pune 701.
        assertEquals(listOf(502, 603, 701), listOf("currentSalaryId", "expectedSalaryId", "locationId").map { c.getInt(it) })
        assertEquals(205, serverRows(phone).getJSONObject(0).getInt("educationId"))
        // Choosing Fresher still stores one experience row.
        assertEquals(1, serverRows(phone, "experience").length())
    }

    @Test
    fun h8OtherDetailsSaved() {
        val phone = "9300000018"
        val app = openProfile(phone)
        app.tap("Edit Profile", 3)
        app.waitFor("Save")
        app.pick("Current Salary", "15,000 - 20,000")
        app.pick("What is your expected salary?", "20,000 - 30,000")
        app.pick("What is your location?", "Mumbai")
        // Yes answers the bike and driving licence question, which is read back as its own line
        // after saving.
        app.tap("Yes")
        app.tap("Save")
        app.waitFor("Bike and Driving Licence : Yes")
        val c = serverCandidate(phone)
        // The label 15,000 - 20,000 is sent as 503 for current salary here, but as 603 for
        // expected salary in the wizard test; Mumbai is 702.
        assertEquals(listOf(503, 604, 702), listOf("currentSalaryId", "expectedSalaryId", "locationId").map { c.getInt(it) })
        assertTrue("Current Salary : 15,000 - 20,000" in app.shown())
    }
}
