package com.obsaza.user.data.repository.candidate

suspend fun CandidateRepositoryImpl.requestCustomToken(phoneNo:String?) {
    // Numbers that are not exactly 10 characters long are sent without their first two characters
    if (phoneNo == null || phoneNo.length != 10) {
        // A null number passes null to createUser; a non-null number shorter than two characters
        // throws.
        customTokenResponse = candidateService.createUser(phoneNo?.substring(2))
        return
    }
    customTokenResponse = candidateService.createUser(phoneNo)
}
