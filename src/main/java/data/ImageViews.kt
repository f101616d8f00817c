package data

import android.widget.ImageView
import app.sync.ImageLoader

/** Loads the image at url into the view, fading it in, with placeholder shown until it arrives. */
fun ImageView.loadImageSized(url: String?, placeholder: Int) = ImageLoader.loadSizedImage(this, url, placeholder, 0, 28)
