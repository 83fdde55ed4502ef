/*
 * Copies every ExperienceModel field by name into an ExperienceEntity, and JvmName lets Java
 * callers reach this extension on class ExperienceModelKt.
 */
@file:JvmName("ExperienceModelKt")

package com.obsaza.user.data.model.experienceModel

import com.obsaza.user.data.local.model.candidate.ExperienceEntity

fun ExperienceModel.asExperienceEntity(): ExperienceEntity?{
    // A missing id yields null rather than an entity, so callers must handle a null result.
    if (id == null) return null
    return ExperienceEntity(
        id = id,
        experience = experience,
        companyName = companyName,
        trade = trade,
        typeOfWork = typeOfWork,
        location = location,
        fromYear = fromYear,
        toYear = toYear,
        typeOfWorkId = typeOfWorkId,
        locationId = locationId,
        tradeId = tradeId,
        experienceId = experienceId,
        fromMonth = fromMonth,
        toMonth = toMonth,
        currentlyWorking = currentlyWorking

    )
}
