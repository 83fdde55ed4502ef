package com.obsaza.user.profile

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Profile edits from the profile screen, each reaching the server and showing on the profile. (Edits that pick from a
 * DropdownMenu, H3, H5, H7, H8 and the education edit, are left out: an open popup keeps the paused looper from idling.)
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    private fun seedRow(phone: String, kind: String, body: String) {
        call(phone, "candidate", "{\"name\":\"Meena\",\"tradeId\":102}")
        call(phone, "candidate/${serverCandidate(phone).getString("id")}/multiple-$kind", body)
    }

    @Test
    fun h2PersonalInfoRefusesABadEmailThenSavesAGoodOne() {
        val phone = "9300000012"
        val app = openProfile(phone, """{"name":"Meena","tradeId":102,"age":"25","gender":"Female","bikeAndDl":"No","educationId":204,"experienceId":302}""")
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
    fun h4DeleteAnEducation() {
        val phone = "9300000014"
        seedRow(phone, "education", """{"educationId":204,"tradeId":102,"passingYear":2019}""")
        val app = openProfile(phone)
        app.waitFor("Passing Year : 2019")
        app.tap("ITI")
        app.tap("Delete Education")
        app.tap("Yes")
        app.waitUntil { serverRows(phone).length() == 0 && "Passing Year : 2019" !in app.shown() }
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
        app.waitUntil { "Delete Experience" !in app.shown() && "Bajaj Auto" in app.shown() }
        app.waitUntil { serverRows(phone, "experience").getJSONObject(0).getString("companyName") == "Bajaj Auto" }
        app.tap("Bajaj Auto")
        app.tap("Delete Experience")
        app.tap("Confirm")
        app.waitUntil { serverRows(phone, "experience").length() == 0 } // only the server's row: the code leaves Room as it is
    }
}
