package com.obsaza.user.data.model.job

/** One banner of the image slider: its title and the URL of its image. */
data class ImageSlider(
    val title: String,
    val imageLink: String
)
