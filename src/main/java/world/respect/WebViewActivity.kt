package world.respect

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

/** Shows the web page whose URL it is started with (extra "url"). */
class WebViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra("url")?.let(webView::loadUrl)
    }
}
