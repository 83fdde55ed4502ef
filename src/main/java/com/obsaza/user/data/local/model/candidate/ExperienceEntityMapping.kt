/*
 * Converts a locally held ExperienceEntity into ExperienceModel.
 */
package com.obsaza.user.data.local.model.candidate

import com.obsaza.user.data.model.experienceModel.ExperienceModel

/**
 * All fifteen values are passed by name without change, so nulls and the year/month split reach
 * the model as stored, and a field added to ExperienceEntity must also be added here.
 */
fun ExperienceEntity.asExternalExperience(): ExperienceModel =
    ExperienceModel(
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
        fromMonth =fromMonth,
        toMonth =toMonth,
        currentlyWorking = currentlyWorking
    )
