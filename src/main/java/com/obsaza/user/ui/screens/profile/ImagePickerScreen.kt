/*
 * Lets the user set a candidate photo from the gallery or the camera, then returns to the profile
 * screen. Three activity-result launchers drive the flow. The gallery picker and the camera
 * launcher pass the chosen image's Uri to candidateViewModel.createCandidatePhoto and then
 * navigate to the profile route. The permission launcher decides whether the camera can open.
 * Remembered state (hasImage, imageUri, showDialog) is shared between those callbacks and the
 * layout, so imageUri has to be set before the camera launches, because the camera result reports
 * only success. The screen shows the stored candidate photo or a default image, and a preview of
 * the new image once one exists.
 */
package com.obsaza.user.ui.screens.profile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color.parseColor
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.utils.ComposeFileProvider
import kotlinx.coroutines.runBlocking
import java.util.UUID

@Composable
fun ImagePickerScreen(
    navController: NavController,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel
) {
    // The context is used for the permission check, the file-provider Uri, the toast and starting
    // the settings activity.
    val context = LocalContext.current
    // hasImage controls the preview of the newly chosen image; the picker and camera results set
    // it.
    var hasImage by remember { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }
    // imageUri is the Uri that is uploaded and previewed; on the camera path it is the
    // file-provider Uri the capture writes into.
    var imageUri by remember { mutableStateOf<Uri?>(null) }
    // The dialog is shown only after the camera permission request is refused; either button
    // clears the flag, which closes it.
    if(showDialog){
        // Tapping outside the dialog also clears showDialog.
        AlertDialog(onDismissRequest = {showDialog = false},
            confirmButton = {
                            Button(onClick = {
                                // Intent to open the app settings page
                                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", context.packageName, null)
                                intent.data = uri
                                context.startActivity(intent)
                                showDialog = false},
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color(parseColor("#2970FF")), contentColor = Color.White )
                            ) {
                                Text(text = "Go to Settings")
                            }
            },
            dismissButton = {
                Button(onClick = {showDialog = false},
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(parseColor("#2970FF")), contentColor = Color.White)
                ) {
                    Text(text = "Cancel")
                }
            },
            title = { Text(text = "Permission Denied") },
            text = { Text(text = "Camera permission is permanently denied. Please enable it in the app settings") }
        )
    }
    // GetContent returns null when the user backs out; hasImage then becomes false and
    // createCandidatePhoto receives null, yet navigation to the profile still happens.
    val imagePicker = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        hasImage = uri != null
        imageUri = uri
        runBlocking {
            candidateViewModel.createCandidatePhoto(imageUri)
        }
        navController.navigate(NavigationItems.Profile.route)
    }
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
            hasImage = success
            // The upload runs only when the capture succeeded; navigation happens either way.
            if (success) {
                runBlocking {
                    candidateViewModel.createCandidatePhoto(imageUri)
                }
            }
            navController.navigate(NavigationItems.Profile.route)
        }
    // photoUri is the capture destination; both camera paths store it in imageUri so the upload
    // after capture refers to the same file.
    val photoUri = ComposeFileProvider.getImageUri(context)
    val permissionLauncher=
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { result: Boolean ->
            if (result) {
                Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show()
                imageUri = photoUri
                cameraLauncher.launch(photoUri)
            } else {
                showDialog = true
            }
        }

    // Children stack in draw order: the new-image preview, then the profile image column, then the
    // buttons column on top.
    Box() {
        // The preview appears only after a successful pick or capture; a cancelled pick or a
        // failed capture leaves hasImage false.
        if (hasImage && imageUri != null) {
            AsyncImage(
                model = imageUri,
                contentDescription = "Selected image",
                modifier = Modifier.fillMaxWidth()
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With no stored user id, candidateResponse stays null and the default image is shown.
            val userId: UUID? = dataStoreViewModel.getUserId()
            var candidateResponse: Candidate? =null
            if(userId!=null) {
                // candidateResponse is read straight after getCandidate, so it is whatever the
                // view model holds at this recomposition.
                candidateViewModel.getCandidate(userId!!)
                candidateResponse = candidateViewModel.candidateResponse
            }
            // The candidate's photoVirtualPath is used when present; otherwise a fixed default
            // image is loaded.
            val painter =
                if (candidateResponse?.photoVirtualPath != null) rememberAsyncImagePainter(
                    candidateResponse.photoVirtualPath
                )
                else rememberAsyncImagePainter("https://cdn.example/default-profile-icon.png")
            Image(
                painter = painter,
                contentDescription = "Andy Rubin",
                modifier = Modifier.size(400.dp)
            )
        }

        // The 90dp top padding pushes the vertically centred buttons slightly below the middle of
        // the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 90.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Button(
                onClick = {
                    imagePicker.launch("image/*")
                },
            ) {
                Text("Pick Image")
            }

            // If camera permission is already granted, the capture goes straight to
            // cameraLauncher; otherwise the permission launcher runs, and its callback starts the
            // camera on grant.
            Button(
                onClick = {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        imageUri= photoUri
                        val intent = Intent(ACTION_IMAGE_CAPTURE).apply {
                            putExtra("android.intent.extras.CAMERA_FACING", CameraCharacteristics.LENS_FACING_FRONT)
                            putExtra("android.intent.extras.CAMERA_FACING", CameraCharacteristics.LENS_FACING_BACK)
                            putExtra(MediaStore.EXTRA_OUTPUT,photoUri)
                        }
                        cameraLauncher.launch(photoUri)
                    } else {
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                },
                modifier = Modifier
                    .padding(top = 16.dp)
            ) {
                Text("Capture Image")
            }
        }
    }
}
