package images

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImage

/** The image at [url], with an image icon while it loads, fails, or when there is no url. */
@Composable
fun RemoteImage(url: String?, contentScale: ContentScale, modifier: Modifier) {
    val icon = rememberVectorPainter(Icons.Filled.Image)
    AsyncImage(url, "", modifier, placeholder = icon, error = icon, fallback = icon, contentScale = contentScale)
}
