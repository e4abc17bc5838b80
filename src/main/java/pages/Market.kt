package pages

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens the store page of the package, in the store app or else on the store's web site. */
fun Activity.openInMarket(packageName: String) {
    try {
        // When no app handles the market link, ActivityNotFoundException falls through to the
        // store's web page.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        // Reached only when no app took the market link.
        startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
    }
}
