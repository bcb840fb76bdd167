/*
 * Builds a guest profile screen that shows the first guest door's name and picture, menu rows for
 * host mode, a home page link and help mail, plus privacy and open-source dialogs. Tapping the
 * picture button checks camera and storage permissions, then opens a picker dialog whose gallery,
 * camera and delete choices start activities for result or send a delete request. onActivityResult
 * routes results by request code to the camera or gallery handler. Each handler decodes a
 * downsampled bitmap, rotates it by its EXIF orientation and passes it to updateProfileImage,
 * which shows it at once and uploads its bytes. The upload and delete callbacks then update the
 * view, guestImageUrl and the image URL of every guest door held by DoorLockManager.
 */
package app.doorlock.card;

import app.model.UserProfile;

import util.ActivityUtils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import api.ApiCallback;
import api.DoorApiClient;

import com.bumptech.glide.Glide;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.homeGuest.GuestProfileSwitchToHostModeActivity;

import app.config.AppConfig;

import app.doorlock.DoorLockManager;

import font.FontLoader;

import image.ImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import guest.GuestDoor;
import model.ImageDeleteResponse;
import model.ImageUploadResponse;

import app.ui.enums.ToastIcon;

import app.ui.dialog.InfoDialog;
import app.ui.dialog.SelectPictureDialog;

import app.ui.util.AppUtils;
import util.ImageUtils;
import app.ui.util.InfoToast;

public class GuestProfileFragment extends Fragment {

	/**
	 * Prefixed to the strings built in the upload and delete callbacks.
	 */
	public final String TAG = GuestProfileFragment.class.getSimpleName();
	/**
	 * Set from getContext() inside onCreateView just before setupViews runs, so it is null until
	 * the view exists.
	 */
	public Context context = null;
	public View rootView = null;
	public AppConfig profileHolder;
	/**
	 * First entry of DoorLockManager.reloadGuestDoors() when that list is non-empty; otherwise it
	 * stays null, and guestName and guestImageUrl stay null too.
	 */
	public GuestDoor guestModel = null;
	/**
	 * Passed to requestPermissions by checkCameraPermissions when any of the three permissions is
	 * missing.
	 */
	public final int PERMISSION_REQUEST_CODE = 100;
	public final int REQUEST_CODE_RESERVED = 200; // 사용하지 않음 (reserved)

	/**
	 * Request codes that onActivityResult switches on; they must stay distinct from each other and
	 * from any other code this fragment uses.
	 */
	public final int REQUEST_CAMERA = 300;
	public final int REQUEST_GALLERY = 400;
	/**
	 * Absolute file path chosen by openCamera before it launches the capture activity;
	 * handleCameraResult reads it back, so openCamera must run first.
	 */
	public String cameraImagePath;
	/**
	 * Fetched in onCreateView; openHostModeScreen only checks whether it is null.
	 */
	public UserProfile accountInfo = null;
	/**
	 * guestImageUrl is the last known server URL for the picture: the failure callback reloads it
	 * to undo the optimistic preview, and a successful delete sets it to null.
	 */
	public String guestName, guestImageUrl;

	public ImageButton profileChoiceButton;

	/**
	 * Decodes the file the camera wrote to cameraImagePath in two passes. The first pass, with
	 * inJustDecodeBounds, only reads the dimensions; inSampleSize is then picked from those and
	 * the profileImage size, so the second decode loads a smaller bitmap. The EXIF orientation
	 * then rotates it upright before it is rounded and handed on. An IOException from the EXIF
	 * reader is printed, and nothing is shown or uploaded.
	 */
	public final void handleCameraResult() {
		try {

			BitmapFactory.Options options = new BitmapFactory.Options();

			options.inJustDecodeBounds = true;

			BitmapFactory.decodeFile(cameraImagePath, options);

			// The view's current width and height are the target size, so they are zero if
			// profileImage has not been laid out yet.
			options.inSampleSize = ImageUtils.calculateInSampleSize(options, profileImage.getWidth(), profileImage.getHeight());
			options.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeFile(cameraImagePath, options);

			ExifInterface exif = new ExifInterface(cameraImagePath);

			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// For example, a photo tagged ORIENTATION_ROTATE_90 is rotated by 90 degrees; an
			// untagged file falls back to ORIENTATION_NORMAL and gets 0.
			Bitmap correctBmp = ImageUtils.rotateBitmap(bitmap, exifToDegrees(orientation));

			updateProfileImage(ImageUtils.getRoundedBitmap(correctBmp));
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Turns the bitmap into bytes, shows a rounded copy decoded from those same bytes, then
	 * uploads them. A null bitmap becomes a zero-length array, which the upload success path
	 * treats as a reset to the default icon.
	 */
	public final void updateProfileImage(Bitmap bitmap) {
		byte[] byteArray;
		if (bitmap != null) {
			byteArray = ImageUtils.bitmapToBytes(bitmap);
		} else {
			byteArray = new byte[0];
		}
		Bitmap roundBitmap = ImageUtils.getRoundedBitmap(ImageUtils.bytesToBitmap(byteArray));
		profileImage.setImageBitmap(roundBitmap);
		uploadProfileImage(byteArray);
	}

	/**
	 * Sends the bytes with the base64 unique id; the view only changes further once the server
	 * answers. Each retry calls this method again, so it keeps rescheduling every 1000 ms on the
	 * main looper until BaseApplication.isAnalyticsEnabled() returns true.
	 */
	public final void uploadProfileImage(byte[] byteArray) {
		// 준비되지 않았으면 1초 뒤 재시도
		if (!BaseApplication.isAnalyticsEnabled()) {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(() -> uploadImageBytesOnRetry(byteArray), 1000);
			return;
		}

		DoorApiClient.getInstance(getActivity()).uploadDoorLockImage(byteArray, BaseApplication.getUniqueIdBase64(),
				new ApiCallback() {
					@Override
					public void onSuccess(Object response) {
						ImageUploadResponse imageUploadResponse = (ImageUploadResponse) response;
						// Any result other than "ok" leaves the preview and state as they are,
						// with no toast.
						if (imageUploadResponse.getResult().equals("ok")) {
							if (byteArray.length == 0) {
								// An empty upload means the picture was cleared, so the default
								// icon replaces the preview.
								getProfileImageView(GuestProfileFragment.this).setImageResource(R.drawable.ic_profile_def);
							} else {
								Bitmap bitmap = ImageUtils.bytesToBitmap(byteArray);
								Bitmap resampledBitmap = ImageUtils.getRoundedBitmap(bitmap);
								getProfileImageView(GuestProfileFragment.this).setImageBitmap(resampledBitmap);
							}
							// Reset to false in onCreate; set to true here and after a successful
							// delete.
							imageDeleted = true;

							guestImageUrl = imageUploadResponse.getImageUrl();
							// Copies the new URL into every guest door, so code reading
							// DoorLockManager sees the same picture.
							for(GuestDoor model:DoorLockManager.reloadGuestDoors()) {
								model.setImageUrl(imageUploadResponse.getImageUrl());
							}
							// Goes through showToast, which resolves the message and posts the
							// snackbar on the UI thread.
							showToastFromCallback(GuestProfileFragment.this, ToastIcon.CHECK_OK, R.string.profile_toast_you_look_msg);
						}
					}
					@Override
					public void onFailure(String message) {
						String r = TAG + ", updateGuestImage fail : " + message;
						// The fragment may be detached by the time the callback runs; in that case
						// nothing is restored or shown.
						Activity activity = getActivity();
						if (activity == null) return;
						// Rolls the view back from the optimistic preview: to the last server URL
						// if there is one, else to the default icon.
						if (guestImageUrl != null && !guestImageUrl.equals("")) {
							Glide.with(activity).load(guestImageUrl)
									.apply(ImageOptions.forProfileImage()).into(profileImage);
						} else {
							profileImage.setImageResource(R.drawable.ic_profile_def);
						}
						// A null message becomes an empty snackbar text.
						showToastOnUi(activity, activity.findViewById(R.id.layout_coordinator), ToastIcon.WARRING, message != null ? message : "");
					}
				});
	}

	public ImageView profileImage;
	/**
	 * This and the next two handlers are the gallery, camera and delete callbacks handed to
	 * SelectPictureDialog in showImageSourceDialog.
	 */
	private void onGalleryClick(View view) {

		openGallery();
	}
	private void onCameraClick(View view) {
		openCamera();
	}
	private void onDeleteClick(View view) {
		deleteGuestImage();
	}
	public static GuestProfileFragment newInstance() {
		return new GuestProfileFragment();
	}

	/**
	 * Bound to the picture-choice button in setupViews; the handlers after it are bound there to
	 * the menu rows and footer text views.
	 */
	private void onChooseImageClick(View view) {
		showImageSourceDialog();
	}
	private void onSwitchHostClick(View view) {
		openHostModeScreen();
	}
	/**
	 * Opens the home page URL from resources with an ACTION_VIEW intent.
	 */
	private void onHomePageClick(View view) {
		String url = getContext().getString(R.string.link_home_page);
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		getContext().startActivity(i);
	}
	private void onHelpClick(View view) {
		// Builds a mailto URI from the help address resource, so a mail app opens with the
		// recipient filled in.
		Uri location = Uri.parse("mailto:"+getString(R.string.profile_help_email));
		startActivity(new Intent(Intent.ACTION_VIEW, location));
	}
	private void onPrivacyClick(View view) {
		Dialog dialog = new InfoDialog(getContext(), getString(R.string.link_terms_privacy));
		// The transparent window background lets the dialog layout's own shape show;
		// requireNonNull throws if the dialog has no window.
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.show();
	}
	private void onOpenSourceClick(View view) {
		// Same dialog type as the privacy one, but given a title and the styled license text from
		// createOpenSourceLicenseText.
		Dialog dialog = new InfoDialog(getContext(), getString(R.string.profile_app_open_source), createOpenSourceLicenseText());
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.show();
	}
	/**
	 * Inflates the layout, reads the account profile and the first guest door, then wires the
	 * views. rootView must be set before setupViews runs, because every view is looked up through
	 * it.
	 */
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

	    rootView = inflater.inflate(R.layout.fragment_guest_profile, container, false);

		accountInfo = DoorApiClient.getInstance(getContext()).getUserProfile();

		if(DoorLockManager.reloadGuestDoors() != null && DoorLockManager.reloadGuestDoors().size() > 0) {
			// Only the first door supplies the name and picture shown here, even when the guest
			// has several.
			guestModel = DoorLockManager.reloadGuestDoors().get(0);	// 첫번째 목록
			guestName = guestModel.getGuestName();
			guestImageUrl = guestModel.getImageUrl();
		}
		setupViews(context = getContext());
		return rootView;
	}

	/**
	 * Loads the picture into profileImage with Glide when guestImageUrl is non-empty, else the
	 * default icon. It then fills and wires the three menu rows, the footer links and the version
	 * label.
	 */
	public final void setupViews(Context context) {
		profileImage = rootView.findViewById(R.id.img_profile);
		if(guestImageUrl != null && !guestImageUrl.equals("")) {
			Glide.with(context).load(guestImageUrl)
					.apply(ImageOptions.forProfileImage()).into(profileImage);
		} else {
			profileImage.setImageResource(R.drawable.ic_profile_def);
		}
		profileChoiceButton = rootView.findViewById(R.id.img_profile_choice);
		profileChoiceButton.setOnClickListener(this::onChooseImageClick);
		String name = String.format(getString(R.string.profile_name), guestName);
		// With no guest door, guestName is null, so the label is cleared instead of showing a
		// formatted null name.
		name = (guestName != null ? name : "");

		((TextView) rootView.findViewById(R.id.tv_account_name)).setText(name);
		// The three menu rows share one row layout, so each is filled through the same child ids
		// and has its check mark hidden.
		View menuSwitchToHostMode = rootView.findViewById(R.id.menu_switch_to_host_mode);
		View menuHelp = rootView.findViewById(R.id.menu_help);
		View menuLearnMore = rootView.findViewById(R.id.menu_Learn_More_About_EvsaTo);
		menuSwitchToHostMode.findViewById(R.id.img_check).setVisibility(View.GONE);
		((TextView) menuSwitchToHostMode.findViewById(R.id.tv_menu_topic)).setText(getString(R.string.profile_switch_host_mode));
		((TextView) menuSwitchToHostMode.findViewById(R.id.tv_description_01)).setText(getString(R.string.profile_switch_host_mode_description));
		((ImageView) menuSwitchToHostMode.findViewById(R.id.img_right_arrow)).setImageDrawable(getContext().getDrawable(R.drawable.ic_switch));
		menuLearnMore.findViewById(R.id.img_check).setVisibility(View.GONE);
		((TextView) menuLearnMore.findViewById(R.id.tv_menu_topic)).setText(getString(R.string.profile_about_evsato));
		((TextView) menuLearnMore.findViewById(R.id.tv_description_01)).setText(getString(R.string.profile_about_evsato_description));
		menuHelp.findViewById(R.id.img_check).setVisibility(View.GONE);
		((TextView) menuHelp.findViewById(R.id.tv_menu_topic)).setText(getString(R.string.profile_help));
		((TextView) menuHelp.findViewById(R.id.tv_description_01)).setText(getString(R.string.profile_help_description));
		menuSwitchToHostMode.setOnClickListener(this::onSwitchHostClick);
		menuLearnMore.setOnClickListener(this::onHomePageClick);
		menuHelp.setOnClickListener(this::onHelpClick);
		((TextView)rootView.findViewById(R.id.tv_privacy_and_open_source)).setOnClickListener(this::onPrivacyClick);
		((TextView)rootView.findViewById(R.id.tv_open_source)).setOnClickListener(this::onOpenSourceClick);

		String versionText = String.format(getString(R.string.profile_app_version), "3.4.18");
		((TextView) rootView.findViewById(R.id.tv_app_version)).setText(versionText);
		TextView topicTextView = rootView.findViewById(R.id.tv_top_title);
		// Picks the title font by language code: "en" and "ko" each get their own font, and any
		// other code, for example "de", falls through to the last branch. The same typeface goes
		// on the top title and on all three menu topics.
		if(AppUtils.getLanguageCode(getActivity()).equals("en")){
			Typeface typeface = FontLoader.loadFont(getActivity(), R.font.bariol_bold_webfont);
			topicTextView.setTypeface(typeface);
			((TextView) menuSwitchToHostMode.findViewById(R.id.tv_menu_topic)).setTypeface(typeface);
			((TextView) menuLearnMore.findViewById(R.id.tv_menu_topic)).setTypeface(typeface);
			((TextView) menuHelp.findViewById(R.id.tv_menu_topic)).setTypeface(typeface);
		} else if(AppUtils.getLanguageCode(getActivity()).equals("ko")){
			Typeface typeface = FontLoader.loadFont(getActivity(), R.font.nanum_square_round_bb);
			topicTextView.setTypeface(typeface);
			((TextView) menuSwitchToHostMode.findViewById(R.id.tv_menu_topic)).setTypeface(typeface);
			((TextView) menuLearnMore.findViewById(R.id.tv_menu_topic)).setTypeface(typeface);
			((TextView) menuHelp.findViewById(R.id.tv_menu_topic)).setTypeface(typeface);
		} else {
			Typeface typeface = FontLoader.loadFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
			topicTextView.setTypeface(typeface);
			((TextView) menuSwitchToHostMode.findViewById(R.id.tv_menu_topic)).setTypeface(typeface);
			((TextView) menuLearnMore.findViewById(R.id.tv_menu_topic)).setTypeface(typeface);
			((TextView) menuHelp.findViewById(R.id.tv_menu_topic)).setTypeface(typeface);
		}
	}

	/**
	 * A non-null account profile starts the main screen and finishes the current activity. Without
	 * one, the switch-to-host screen is opened on top.
	 */
	public final void openHostModeScreen() {
		if(accountInfo != null) {
			startActivity(new Intent(getContext(), MainActivity.class));
			ActivityUtils.finishActivity(requireActivity());
		} else {
			Intent intent = new Intent(getContext(), GuestProfileSwitchToHostModeActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Target of the delayed retry in uploadProfileImage.
	 */
	private void uploadImageBytesOnRetry(byte[] byteArray) {
		uploadProfileImage(byteArray);
	}
	/**
	 * Copies in 4 KB chunks until read returns -1. The output stream closes through
	 * try-with-resources, and src is closed in finally in every case. Failures are only printed,
	 * so the caller cannot tell a partial copy from a full one.
	 */
	public void copyStreamToFile(InputStream src, File dst) {
		try {
			try (OutputStream out = new FileOutputStream(dst)) {
				byte[] buf = new byte[1024 * 4];
				int len;
				while ((len = src.read(buf)) != -1) out.write(buf, 0, len);
				out.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				src.close();
			}catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * URI로 전달된 이미지를 로드한 뒤, 회전을 진행하고 byte형식으로 반환
	 */
	public byte[] loadRotatedImageBytes(Uri uri) {
		// Resolves a file path through the media store, reads its EXIF orientation and decodes the
		// file via AppUtils.decodeSampledFile with 4. It returns null when the EXIF reader cannot
		// open the path.
		String path = getRealPathFromUri(uri);
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (exif == null)
			return null;
		else {
			int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			int exifDegree = exifToDegrees(exifOrientation);
			Bitmap bmp = AppUtils.decodeSampledFile(path, 4);
			return ImageUtils.bitmapToBytes(ImageUtils.rotateBitmap(bmp, exifDegree));
		}
	}
	/**
	 * Copies the content behind the URI into the app's private "imageDir" directory under one
	 * fixed file name, so each call overwrites the previous copy. It then rotates and encodes the
	 * image the same way loadRotatedImageBytes does. It returns null when the stream is null, the
	 * EXIF reader fails or any exception is thrown.
	 */
	public byte[] copyUriToCacheImage(Uri uri) {
		try {
			InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
			if (inputStream != null) {
				File directory = new ContextWrapper(getActivity()).getDir("imageDir", Context.MODE_PRIVATE);

				File file = new File(directory, "DoorHomeBackImg.png");
				copyStreamToFile(inputStream, file);

				String path = file.getPath();

				ExifInterface exif = null;
				try {
					exif = new ExifInterface(path);
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (exif == null)
					return null;
				else {
					int exifOrientation =
							exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
					int exifDegree = exifToDegrees(exifOrientation);
					Bitmap bmp = AppUtils.decodeSampledFile(path, 4);
					return ImageUtils.bitmapToBytes(ImageUtils.rotateBitmap(bmp, exifDegree));
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads the DATA column of the first row the content resolver returns for the URI; the cursor
	 * is closed in finally whether or not the lookup succeeds.
	 */
	public String getRealPathFromUri(Uri uri) {
		String [] proj= { MediaStore.Images.Media.DATA};
		Cursor cursor=getActivity().getContentResolver().query(uri,proj, null,null,null);
		try {
			int column_index=cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			String imgPath=cursor.getString(column_index);
			return imgPath;
		} finally {
			cursor.close();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cleared on each creation, so the flag only reflects uploads or deletes done by this
		// instance.
		imageDeleted = false;
	}

	/**
	 * Below API 23 this returns true without any check. From API 23 on, if any of camera, write
	 * storage or read storage is missing, all three are requested together and false is returned,
	 * so the caller stops on that tap.
	 */
	public boolean checkCameraPermissions(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			if( getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
					getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
					getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED )
			{
				requestPermissions(new String[]{Manifest.permission.CAMERA,
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE  }, PERMISSION_REQUEST_CODE);
				return false;
			}
		}
		return true;
	}

	public boolean imageDeleted = false;
	/**
	 * Calls getDoorLockEvents with the unique id and casts the answer to ImageDeleteResponse. On
	 * "ok" it clears guestImageUrl and the image URL of every guest door, then shows the default
	 * icon. Any other result, or a failure, changes nothing. Like the upload, it retries every
	 * 1000 ms until the readiness check passes.
	 */
	public final void deleteGuestImage()
	{
		// 준비되지 않았으면 1초 뒤 재시도
		if (!BaseApplication.isAnalyticsEnabled()) {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(this::deleteGuestImage, 1000);
			return;
		}

		DoorApiClient.getInstance(getActivity()).getDoorLockEvents(BaseApplication.getUniqueIdBase64(), new ApiCallback() {
			@Override
			public void onSuccess(Object response) {
				ImageDeleteResponse imageDeleteResponse = (ImageDeleteResponse) response;
				if (imageDeleteResponse.getResult().equals("ok")) {
					imageDeleted = true;
					guestImageUrl = null;
					for(GuestDoor guestDoor:DoorLockManager.reloadGuestDoors()) {
						guestDoor.setImageUrl(null);
					}
					getProfileImageView(GuestProfileFragment.this).setImageResource(R.drawable.ic_profile_def);
					// The tag false is set on the view together with the default icon.
					getProfileImageView(GuestProfileFragment.this).setTag(false);
				}
				String r = TAG + ", deleteGuestImage : " + imageDeleteResponse.getResult();
			}
			@Override
			public void onFailure(String message) {
				String r = TAG + ", deleteGuestImage : " + message;
			}
		});
	}
	/**
	 * Maps only the three rotation tags to degrees; every other value, including the flipped or
	 * transposed tags, returns 0.
	 */
	public int exifToDegrees(int exifOrientation) {
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) { return 90; }
		else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {  return 180; }
		else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) { return 270; }
		return 0;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
		// Results that are not RESULT_OK return here, so the super call at the end is skipped for
		// them too.
		if (resultCode != Activity.RESULT_OK) return;
		
		switch (requestCode) {
		case REQUEST_CAMERA:
			// When the camera result carries a data URI, it is handled like a gallery pick;
			// otherwise the photo is read from cameraImagePath.
			if( data != null
					&& data.getData() != null )
			{
				handleGalleryResult(data);
			}
			else
			{
				handleCameraResult();
			}
			break;
		case REQUEST_GALLERY: {
			if (data != null) handleGalleryResult(data);
			break;
		}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Rejects picks whose path ends in a listed video extension with a warning toast. Otherwise it
	 * decodes the file in two passes sized to profileImage, rotates it by EXIF and sends it
	 * through updateProfileImage. An IOException from the EXIF reader is printed, and nothing
	 * changes.
	 */
	public final void handleGalleryResult(Intent data) {
		Uri imgUri = data.getData();
		String extension = "";
		if (imgUri == null) return;
		String path = imgUri.getPath();
		if (path != null) {
			// Takes the text after the last dot in upper case, so ".../clip.mp4" gives "MP4". A
			// path without a dot makes lastIndexOf return -1, so the whole path is uppercased and
			// compared instead.
			extension = (path.substring(path.lastIndexOf(".") + 1)).toUpperCase();
		}
		String r6 = String.format("imgUri = %s,  %s, %s ", imgUri, path, extension);

		if (extension.equals("MP4") ||
				extension.equals("AVI") ||
				extension.equals("MPG") ||
				extension.equals("MPEG") ||
				extension.equals("MPE") ||
				extension.equals("WMV") ||
				extension.equals("ASF") ||
				extension.equals("ASX") ||
				extension.equals("FLV") ||
				extension.equals("RM") ||
				extension.equals("MOV") ||
				extension.equals("DAT") ||
				extension.equals("TS") ||
				extension.equals("TP")) {
			showToast(ToastIcon.WARRING, R.string.profile_account_profile_image_file_format);
		} else {
			if (data.getData() != null) {
				String filePath = null;
				String uriString = data.getData().toString();
				r6 = TAG + " onActivityResult: " + uriString;

				try {
					// Resolves the URI to a file path through ImageUtils, because
					// BitmapFactory.decodeFile and ExifInterface are called here with a path.
					filePath = ImageUtils.getPathFromUri(data.getData(), getActivity());
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(filePath, options);
					options.inSampleSize = ImageUtils.calculateInSampleSize(options, profileImage.getWidth(), profileImage.getHeight());
					options.inJustDecodeBounds = false;
					Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
					ExifInterface exif = new ExifInterface(filePath);
					int orientation =
							exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

					Bitmap correctBmp = ImageUtils.rotateBitmap(bitmap, exifToDegrees(orientation));

					updateProfileImage(ImageUtils.getRoundedBitmap(correctBmp));
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
		}
	}
	/**
	 * The picker with gallery, camera and delete handlers appears only when checkCameraPermissions
	 * returns true.
	 */
	public void showImageSourceDialog()
	{
		if(!checkCameraPermissions()){
			// has not Camera Permission
			return;
		}

		SelectPictureDialog fragment = SelectPictureDialog.newInstance(
				this::onGalleryClick
			,	this::onCameraClick
			,	this::onDeleteClick
		);
		fragment.show(getFragmentManager(), "dialog");
	}
	public final void openCamera() {
		// A millisecond timestamp gives each capture its own file name under Pictures/imageSample
		// on external storage; the directory is created when missing.
		String file_name = "tmp_" + String.valueOf(System.currentTimeMillis()) + ".jpg";

		File dir = new File(Environment.getExternalStorageDirectory() + "/Pictures", "imageSample");
		File newFile = new File(dir, file_name);
		if (!dir.exists()) dir.mkdirs();

		Context context = getActivity();
		// The camera app gets a content URI from the FileProvider, whose authority is the package
		// name plus ".provider"; that authority must match the provider declared for the app.
		Uri contentUri = FileProvider.getUriForFile(
			context
		,	context.getPackageName() + ".provider"
		,	newFile
		);

		// Stored before launching, so handleCameraResult can find the file once the capture
		// returns.
		cameraImagePath = newFile.getPath();

		// From API 24 on, read and write grants are given to two camera package names for both the
		// raw path and the content URI.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			context.grantUriPermission("com.android.camera", Uri.parse(cameraImagePath), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.grantUriPermission("com.android.camera", contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.grantUriPermission("com.hardware.camera2", Uri.parse(cameraImagePath), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.grantUriPermission("com.hardware.camera2", contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT asks the camera to write the full photo to contentUri, which is the file at
		// cameraImagePath.
		pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
		startActivityForResult(pictureIntent, REQUEST_CAMERA);
	}

	public final void openGallery() {
		Intent i = new Intent();
		i.setType("image/*");
		i.setAction(Intent.ACTION_GET_CONTENT);
		this.startActivityForResult(
			Intent.createChooser(i, "Select Picture"),
			REQUEST_GALLERY
		);
	}

	/**
	 * Joins five title and detail pairs from resources, with two newlines between a title and its
	 * detail and four between pairs. Each title is then made bold, blue and 1.3 times the normal
	 * size. Each span covers the first occurrence of the title found by indexOf, so a first title
	 * of 10 characters spans 0 to 10.
	 */
	public final SpannableString createOpenSourceLicenseText() {
		String fieldId = getString(R.string.app_open_license_title_1);
		String description = getString(R.string.app_open_license_title_1_detail);
		String fieldId2 = getString(R.string.app_open_license_title_2);
		String description2 = getString(R.string.app_open_license_title_2_detail);
		String fieldId3 = getString(R.string.app_open_license_title_3);
		String description3 = getString(R.string.app_open_license_title_3_detail);
		String fieldId4 = getString(R.string.app_open_license_title_4);
		String description4 = getString(R.string.app_open_license_title_4_detail);
		String fieldId5 = getString(R.string.app_open_license_title_5);
		String description5 = getString(R.string.app_open_license_title_5_detail);

		String value = fieldId + "\n\n" + description + "\n\n\n\n" + fieldId2 + "\n\n" + description2 + "\n\n\n\n"
				+ fieldId3 + "\n\n" + description3 + "\n\n\n\n"
				+ fieldId4 + "\n\n" + description4 + "\n\n\n\n"
				+ fieldId5 + "\n\n" + description5;
		SpannableString spannableString = new SpannableString(value);
		//굵은 텍스트
		int startIndex = value.indexOf(fieldId);
		int endIndex = startIndex + fieldId.length();
		spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		//파란색과 크기 1.3배 키운 텍스트
		spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(getContext(), R.color.dodgerBlue)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new RelativeSizeSpan(1.3F), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		startIndex = value.indexOf(fieldId2);
		endIndex = startIndex + fieldId2.length();
		spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(getContext(), R.color.dodgerBlue)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new RelativeSizeSpan(1.3F), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		startIndex = value.indexOf(fieldId3);
		endIndex = startIndex + fieldId3.length();
		spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(getContext(), R.color.dodgerBlue)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new RelativeSizeSpan(1.3F), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		startIndex = value.indexOf(fieldId4);
		endIndex = startIndex + fieldId4.length();
		spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(getContext(), R.color.dodgerBlue)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new RelativeSizeSpan(1.3F), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		startIndex = value.indexOf(fieldId5);
		endIndex = startIndex + fieldId5.length();
		spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(getContext(), R.color.dodgerBlue)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new RelativeSizeSpan(1.3F), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * Resolves the message and the coordinator view on the calling thread, then posts the snackbar
	 * with runOnUiThread, so it can be called from callbacks on other threads. A detached fragment
	 * shows nothing.
	 */
	public final void showToast(ToastIcon toastIcon, int resId)
	{
		Activity activity = getActivity();
		if (activity == null) return;

		String toastMsg = activity.getString(resId);
		String r7 = "showToast : " + activity.getClass().getSimpleName();
		View layoutCoordinator = activity.findViewById(R.id.layout_coordinator);
		activity.runOnUiThread(() ->
			showToastOnUi(
					activity
				, 	layoutCoordinator
				, 	toastIcon
				, 	toastMsg
			)
		);
	}
	/**
	 * Static helpers that let the anonymous callbacks reach the fragment's toast and image view
	 * through an explicit instance.
	 */
	public static void showToastFromCallback(
			GuestProfileFragment context
		, 	ToastIcon toastIcon
		, 	int resId
	) {
		context.showToast(toastIcon, resId);
	}
	public static void showToastOnUi(
			Activity activity
		, View layoutCoordinator
		, ToastIcon toastIcon
		, String toastMsg
	) {
		InfoToast.showSnackbar(
				activity
			, 	layoutCoordinator
			, 	toastIcon
			, 	toastMsg
		);
	}
	public static ImageView getProfileImageView(GuestProfileFragment fragment) {
		return fragment.profileImage;
	}
}
