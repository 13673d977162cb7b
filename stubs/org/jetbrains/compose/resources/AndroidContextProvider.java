// Stands in for compose-resources' Android context holder (ANDROID_CONTEXT), set when the app starts.
package org.jetbrains.compose.resources;

public final class AndroidContextProvider {
    public static android.content.Context k;
}
