/*
 * Returns a file output stream; existing bytes are discarded on opening.
 */
package com.obsaza.user.data.repository.candidate

import java.io.File
import java.io.FileOutputStream

suspend fun CandidateRepositoryImpl.openCandidateTextResumeOutput(file:File): FileOutputStream {
    return file.outputStream()
}
