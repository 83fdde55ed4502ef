/*
 * Checks the local database as the app's dependency modules build it, under Robolectric. The
 * database comes from DatabaseModule and each DAO from DaoModule. Every write is read back as the
 * first emission of the DAO's Flow. The model-to-entity mappings are tested on this round trip and
 * on their own, including the null they return when a model has no id.
 */
package com.obsaza.user.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.obsaza.user.data.local.database.candidate.ObsazaDatabase
import com.obsaza.user.data.local.di.DaoModule
import com.obsaza.user.data.local.di.DatabaseModule
import com.obsaza.user.data.local.model.candidate.asExternalCandidate
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.candiate.asEntity
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.educationModel.asEducationEntity
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.experienceModel.asExperienceEntity
import com.obsaza.user.data.model.master.Master
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The local store as the app's Hilt modules build it: ObsazaDatabase and its DAOs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStoreTest {
    /**
     * JUnit creates a new instance of the class for each test, so each test method builds its own
     * database object from the application context that Robolectric provides.
     */
    private val database: ObsazaDatabase =
        DatabaseModule.providesObsazaDatabase(ApplicationProvider.getApplicationContext())

    /**
     * Runs after each test, even a failing one, and closes the database this instance opened.
     */
    @After
    fun close() = database.close()

    @Test
    fun candidateEducationExperienceAndMastersAreSavedAndReadBack() = runBlocking {
        // This same trade object is inserted into the master table later, which is why
        // "Electrician" appears among the trades read back at the end.
        val trade = Master(11, "Electrician", 1)
        val candidate = Candidate(id = UUID.randomUUID(), name = "Asha", trade = trade, selected_location_id = 4)
        // asEntity returns null for a model without an id, as the second test shows, so the !!
        // holds only because an id is set above.
        DaoModule.providesCandidateDao(database).addCandidateEntity(candidate.asEntity()!!)
        // The entity is written, then read back through the DAO and mapped to the external model,
        // so every field, trade included, must survive both mappings for the two to be equal.
        assertEquals(candidate, DaoModule.providesCandidateDao(database).getCandidateEntity().first()!!.asExternalCandidate())
        // Confirms the provider builds the database under this name.
        assertEquals("obsaza_database", database.openHelper.databaseName)

        val education = EducationModel(id = UUID.randomUUID(), education = Master(21, "ITI", 2), passingYear = 2020)
        // listOfNotNull drops the entity if the mapping gave null; here it yields one item, which
        // matches the one-item list expected below.
        DaoModule.providesEducationDao(database).addEducation(listOfNotNull(education.asEducationEntity()))
        assertEquals(listOf(education.asEducationEntity()), DaoModule.providesEducationDao(database).getCandidateEducation().first())

        val experience = ExperienceModel(id = UUID.randomUUID(), companyName = "Tata", experienceId = 31, currentlyWorking = true)
        DaoModule.providesExperienceDao(database).addExperience(listOfNotNull(experience.asExperienceEntity()))
        assertEquals(listOf(experience.asExperienceEntity()), DaoModule.providesExperienceDao(database).getCandidateExperience().first())

        val masterDao = DaoModule.providesMasterDao(database)
        masterDao.addMaster(listOf(Master(2, "Welder", 1), trade, Master(7, "Pune", 7)))
        // Only the two masters built with a third argument of 1 come back as trades. Electrician
        // is expected before Welder, which is not the order they were inserted in.
        assertEquals(listOf("Electrician", "Welder"), masterDao.getMasterTrade().first().map { it.masterName })
        // Pune, the one master built with 7, comes back alone as a location.
        assertEquals(listOf(Master(7, "Pune", 7)), masterDao.getMasterLocation().first())
    }

    @Test
    fun networkModelsMapToEntitiesOnlyWithAnIdAndKeepTheirKeys() {
        // Each of the three mappings gives null when the model has no id.
        assertNull(Candidate(name = "no id").asEntity())
        assertNull(EducationModel(passingYear = 2020).asEducationEntity())
        assertNull(ExperienceModel(companyName = "no id").asExperienceEntity())

        val id = UUID.randomUUID()
        // With an id set, the id and experienceId carry over unchanged.
        val entity = ExperienceModel(id = id, experienceId = 3).asExperienceEntity()!!
        assertEquals(id, entity.id)
        assertEquals(3, entity.experienceId)
        // selected_location_id survives a round trip from model to entity and back.
        assertEquals(9, Candidate(id = id, selected_location_id = 9).asEntity()!!.asExternalCandidate().selected_location_id)
    }
}
