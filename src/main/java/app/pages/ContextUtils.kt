package app.pages

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/**
 * The snackbar finds its parent from the view.
 */
fun Activity.showSnackbar(view: View, text: String) {
    Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
}

/** Stores the list as one comma-separated string under the key. */
fun SharedPreferences.Editor.putIntegerList(key: String, list: List<Int>): SharedPreferences.Editor =
    putString(key, list.joinToString(","))

/** Reads a list stored by putIntegerList; an absent key gives an empty list. */
fun SharedPreferences.loadIntegerList(key: String): ArrayList<Int> =
    getString(key, null)?.split(",")?.filter { it.isNotEmpty() }?.mapTo(ArrayList()) { it.toInt() }
        ?: ArrayList()

/** Sets the drawable as the view's background, tinted with the colour. */
fun View.applyBackgroundColor(color: Int, drawableRes: Int) {
    // mutate() gives this view its own drawable state, so the tint does not reach other users of
    // the same resource. A missing drawable leaves the background null.
    background = ContextCompat.getDrawable(context, drawableRes)?.mutate()?.also { it.setTint(color) }
}

/** The colour that the theme attribute resolves to. */
fun Context.resolveThemeAttribute(attr: Int): Int {
    val value = TypedValue()
    // With true, references are followed, so an attribute that points to a colour resource yields
    // the colour value itself.
    theme.resolveAttribute(attr, value, true)
    return value.data
}
