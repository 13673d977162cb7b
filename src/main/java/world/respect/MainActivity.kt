package world.respect

import androidx.activity.ComponentActivity

/** The app's launcher activity. */
class MainActivity : ComponentActivity()
