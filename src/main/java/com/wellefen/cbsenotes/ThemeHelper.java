/*
 * Handles the color-theme picker, app sharing and store rating for an Activity through static
 * helpers. showColorDialog inflates the color dialog, marks the button of the stored color index
 * through highlightSelectedColor and applyButtonIcon, and wires fourteen buttons to selectColor0
 * through selectColor13, each of which hands its index to saveColorAndRecreate. That method writes
 * the index into the SharedPreferences file named by PrefsKeys and recreates the activity, so
 * creation code that reads the color key, as Class10Activity.onCreate does, sees the new value.
 * shareApp captures the activity's content view, writes it as a PNG through saveScreenshot and
 * sends it with a store link, while rateApp opens the app's store page.
 */
package com.wellefen.cbsenotes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;

import app.pages.ColorResources;
import app.pages.IdResources;
import app.pages.LayoutResources;
import app.pages.PrefsKeys;
import app.pages.StringResources;
import app.pages.StyleResources;

public final class ThemeHelper {

	/**
	 * Writes the bitmap as a PNG into the app's external files directory under one fixed file
	 * name, so each call overwrites the previous screenshot. Any exception during the write is
	 * swallowed, and the File is returned either way, so callers cannot tell from the result
	 * whether the write succeeded.
	 */
	private static final File saveScreenshot(final Activity activity, final Bitmap bitmap) {

		final File externalFilesDir = activity.getExternalFilesDir(null);
		final String directoryPath = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
		final File filePath = new File(directoryPath + "/" + "Class 10 Notes" + ".png");
		// Try-with-resources closes the stream after the flush, including when compress throws.
		try (final FileOutputStream fos = new FileOutputStream(filePath)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
		} catch (final Exception ignored) {
		}
		return filePath;
	}

	/**
	 * Marks one button in the dialog view as the current choice by giving it the buttonIcon
	 * drawable, sized 24 dp converted through dpToPx and placed at the start of its text. viewId
	 * must name a MaterialButton inside customAlertDialogView, because the findViewById result is
	 * used without a null check.
	 */
	public static final void applyButtonIcon(final Activity activity, final int viewId, final View customAlertDialogView) {
		final MaterialButton button = customAlertDialogView.findViewById(viewId);
		button.setIconResource(ColorResources.buttonIcon);
		button.setIconSize(dpToPx(activity, 24));
		button.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
	}

	/**
	 * Scales dp by the screen density before rounding it to the nearest int. For example, 24 dp at density
	 * 2.75 gives 66.0.
	 */
	public static final int dpToPx(final Context context, final int dp) {
		final float density = context.getResources().getDisplayMetrics().density;
		// roundToInt rounds ties upward, so 10 dp at density 1.25 (12.5) gives 13 px.
		return MathKt.roundToInt(dp * density);
	}

	/**
	 * Maps a color index from 0 to 13 to its button id and marks that button; for example, a
	 * stored index of 5 marks colorButton5. Any other index returns before applyButtonIcon, so no
	 * button is marked.
	 */
	public static final void highlightSelectedColor(final Activity activity, final int selectedColor, final View customAlertDialogView) {
		int viewId = 0;
		switch (selectedColor) {
			case 0:
				viewId = IdResources.colorButton0;
				break;
			case 1:
				viewId = IdResources.colorButton1;
				break;
			case 2:
				viewId = IdResources.colorButton2;
				break;
			case 3:
				viewId = IdResources.colorButton3;
				break;

			case 4:
				viewId = IdResources.colorButton4;
				break;
			case 5:
				viewId = IdResources.colorButton5;
				break;
			case 6:
				viewId = IdResources.colorButton6;
				break;
			case 7:
				viewId = IdResources.colorButton7;
				break;
			case 8:
				viewId = IdResources.colorButton8;
				break;
			case 9:
				viewId = IdResources.colorButton9;
				break;
			case 10:
				viewId = IdResources.colorButton10;
				break;
			case 11:
				viewId = IdResources.colorButton11;
				break;
			case 12:
				viewId = IdResources.colorButton12;
				break;
			case 13:
				viewId = IdResources.colorButton13;
				break;
			default:
				return;
		}
		applyButtonIcon(activity, viewId, customAlertDialogView);
	}

	/**
	 * Opens the store page for this package, first through the market scheme handled by an
	 * installed store app, and through the web URL when no activity can handle that scheme.
	 */
	public static final void rateApp(final Activity activity) {
		final Uri uri = Uri.parse("market://details?id="
			+ activity.getPackageName());
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the store page out of the back stack once the user leaves it, and
		// NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task rather than on top of this
		// activity.
		final int desiredFlags = (Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		intent.addFlags(desiredFlags);
		try {
			activity.startActivity(intent);
		} catch (final ActivityNotFoundException e) {
			// The fallback intent is started without the flags set above.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://play.google.com/store/apps/details?id="
					+ activity.getPackageName())));
		}

	}

	/**
	 * Persists the chosen color index and rebuilds the activity so that its creation code picks up
	 * the new value.
	 */
	public static final void saveColorAndRecreate(final Activity activity, final int colorValue, final AlertDialog dialog, final View view) {
		// Dismissing first closes the dialog before recreate tears down the activity window that
		// owns it.
		dialog.dismiss();
		final SharedPreferences.Editor sp =
			activity.getSharedPreferences(PrefsKeys.INSTANCE.getPrefsName(),
				Context.MODE_PRIVATE).edit();
		sp.putInt(PrefsKeys.INSTANCE.getColorKey(), colorValue);
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// the recreated activity already reads the new index.
		sp.apply();
		activity.recreate(); /* Recreates Activity for Theme Change */
	}

	/**
	 * Shares a screenshot of the current screen together with a subject line and a store link
	 * through the system chooser.
	 */
	public static final void shareApp(final Activity activity) {
		final Window window = activity.getWindow();
		// Only the activity's content frame is captured, not the whole decor view.
		final View v1 = window.getDecorView().findViewById(android.R.id.content);
		final Bitmap bitmap = MainActivity.Companion.captureView(v1);
		final File filePath = saveScreenshot(activity, bitmap);
		final Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		// The read grant lets the receiving app open the content URI that replaces the private
		// file path.
		shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		shareIntent.setType("image/*");
		try {
			// The authority is the package name plus ".provider" and must match a FileProvider
			// declared for the app whose paths cover the external files directory; otherwise
			// getUriForFile throws IllegalArgumentException, which the generic catch below only
			// logs.
			final Uri photoURI = FileProvider.getUriForFile(activity,
				activity.getPackageName()
					+ ".provider", filePath);
			final String subject = activity.getString(StringResources.shareSubject);
			final String message = "Download This App:-"
				+ "\nhttps://play.google.com/store/apps/details?id="
				+ activity.getPackageName();
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			shareIntent.putExtra(Intent.EXTRA_TEXT, message);
			shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
			// The chooser lets the user pick a target each time; if no activity accepts the
			// intent, the toast below is shown.
			activity.startActivity(Intent.createChooser(shareIntent, "Share this App :-"));

		} catch (final ActivityNotFoundException e) {
			Toast.makeText(activity.getApplicationContext(),
				"No App Available",
				Toast.LENGTH_SHORT)
				.show();
		} catch (final Exception e) {
			// Any other failure, such as the provider error above, is logged under the tag
			// "Exception" and nothing is shown to the user.
			Log.d("Exception", e.toString());
		}
	}

	/**
	 * Inflates the color dialog with no parent, marks the button of the saved index (0 when none
	 * is saved), and shows the dialog. alertDialog must exist before the listeners are attached,
	 * because each listener dismisses it. The single Ref.IntRef is shared by all fourteen
	 * listeners, and each one writes its index into it before saving.
	 */
	public static final void showColorDialog(final Activity activity) {
		View view = LayoutInflater.from(activity)
			.inflate(LayoutResources.colorDialogLayout, null, false);

		highlightSelectedColor(activity,
			activity.getSharedPreferences(PrefsKeys.INSTANCE.getPrefsName(),
								 Context.MODE_PRIVATE)
				.getInt(PrefsKeys.INSTANCE.getColorKey(), 0),
			view);
		final MaterialAlertDialogBuilder dialog =
			new MaterialAlertDialogBuilder(activity, StyleResources.dialogStyle)
				.setTitle("Change Color")
				.setIcon(ColorResources.dialogIcon)
				.setView(view);
		final AlertDialog alertDialog = dialog.show();
		final Ref.IntRef selectedColor = new Ref.IntRef();
		final Button color0 = view.findViewById(IdResources.colorButton0);
		color0.setOnClickListener(v -> selectColor0(selectedColor, activity, alertDialog, v));

		final Button color1 = view.findViewById(IdResources.colorButton1);
		color1.setOnClickListener(v -> selectColor1(selectedColor, activity, alertDialog, v));

		final Button color2 = view.findViewById(IdResources.colorButton2);
		color2.setOnClickListener(v -> selectColor2(selectedColor, activity, alertDialog, v));

		final Button color3 = view.findViewById(IdResources.colorButton3);
		color3.setOnClickListener(v -> selectColor3(selectedColor, activity, alertDialog, v));


		final Button color4 = view.findViewById(IdResources.colorButton4);
		color4.setOnClickListener(v -> selectColor4(selectedColor, activity, alertDialog, v));

		final Button color5 = view.findViewById(IdResources.colorButton5);
		color5.setOnClickListener(v -> selectColor5(selectedColor, activity, alertDialog, v));

		final Button color6 = view.findViewById(IdResources.colorButton6);
		color6.setOnClickListener(v -> selectColor6(selectedColor, activity, alertDialog, v));

		final Button color7 = view.findViewById(IdResources.colorButton7);
		color7.setOnClickListener(v -> selectColor7(selectedColor, activity, alertDialog, v));

		final Button color8 = view.findViewById(IdResources.colorButton8);
		color8.setOnClickListener(v -> selectColor8(selectedColor, activity, alertDialog, v));

		final Button color9 = view.findViewById(IdResources.colorButton9);
		color9.setOnClickListener(v -> selectColor9(selectedColor, activity, alertDialog, v));


		final Button color10 = view.findViewById(IdResources.colorButton10);
		color10.setOnClickListener(v -> selectColor10(selectedColor, activity, alertDialog, v));
		final Button color11 = view.findViewById(IdResources.colorButton11);
		color11.setOnClickListener(v -> selectColor11(selectedColor, activity, alertDialog, v));
		final Button color12 = view.findViewById(IdResources.colorButton12);
		color12.setOnClickListener(v -> selectColor12(selectedColor, activity, alertDialog, v));
		final Button color13 = view.findViewById(IdResources.colorButton13);
		color13.setOnClickListener(v -> selectColor13(selectedColor, activity, alertDialog, v));

	}

	/**
	 * Each selectColorN stores N in the shared holder, then saves N and recreates. The index must
	 * match the one highlightSelectedColor maps to the same button, for example 0 for
	 * colorButton0.
	 */
	private static final void selectColor0(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 0;
		saveColorAndRecreate(activity, 0, alertDialog, v);
	}

	private static final void selectColor1(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 1;
		saveColorAndRecreate(activity, 1, alertDialog, v);
	}

	private static final void selectColor2(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 2;
		saveColorAndRecreate(activity, 2, alertDialog, v);
	}

	private static final void selectColor3(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 3;
		saveColorAndRecreate(activity, 3, alertDialog, v);
	}

	private static final void selectColor4(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 4;
		saveColorAndRecreate(activity, 4, alertDialog, v);
	}

	private static final void selectColor5(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 5;
		saveColorAndRecreate(activity, 5, alertDialog, v);
	}

	private static final void selectColor6(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 6;
		saveColorAndRecreate(activity, 6, alertDialog, v);
	}

	private static final void selectColor7(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 7;
		saveColorAndRecreate(activity, 7, alertDialog, v);
	}

	private static final void selectColor8(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 8;
		saveColorAndRecreate(activity, 8, alertDialog, v);
	}

	private static final void selectColor9(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 9;
		saveColorAndRecreate(activity, 9, alertDialog, v);
	}

	private static final void selectColor10(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 10;
		saveColorAndRecreate(activity, 10, alertDialog, v);
	}

	private static final void selectColor11(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 11;
		saveColorAndRecreate(activity, 11, alertDialog, v);
	}

	private static final void selectColor12(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 12;
		saveColorAndRecreate(activity, 12, alertDialog, v);
	}

	/**
	 * Last of the fourteen handlers; adding a color needs a new button id, a case in
	 * highlightSelectedColor, a handler like this one and a listener in showColorDialog.
	 */
	private static final void selectColor13(final Ref.IntRef selectedColor, final Activity activity, final AlertDialog alertDialog, final View v) {
		selectedColor.element = 13;
		saveColorAndRecreate(activity, 13, alertDialog, v);
	}
}
