/*
 * Shows a bottom sheet with camera, gallery and cancel choices, and returns pictures through the
 * activity-result launchers registered in onCreate. Each result runs through onPicked, which hands
 * the multi-picture listener a list, opens the crop screen, or calls deliver, which decodes a
 * bitmap for the single-picture listener. The target files cameraFile and cropFile are kept in the
 * saved state, so a result that arrives after the fragment is recreated can still find its file.
 * The finished flag, set by finish(), makes sure the cancel listener hears at most one cancel,
 * from either the buttons or the system.
 */
package com.base.widget;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.base.ui.BaseClipImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture picker: take a photo with the camera or choose from the gallery. One picture goes to
 * the ImagePickListener as a file path and a bitmap (cropped first when crop is set); with
 * newInstance(number, type) up to number pictures go to the MultiImagePickListener.
 */
public class ImageSelectHelper extends DialogFragment {
	/**
	 * Longest side a delivered bitmap may have. For example, a 4000x3000 photo gets sample 4 and
	 * decodes to 1000x750.
	 */
	private static final int MAX_BITMAP_SIZE = 1280;

	/**
	 * Always at least 1 after onCreate. It caps only the multi-picture list and turns on
	 * EXTRA_ALLOW_MULTIPLE.
	 */
	private int number;
	private boolean crop;
	private boolean saveImage;
	private boolean multiple;
	private ImagePickListener imagePickListener;
	private MultiImagePickListener multiImagePickListener;
	private CancelListener cancelListener;
	/**
	 * Files the camera or crop screen writes into. They are set before launching and read back in
	 * the result callbacks.
	 */
	private File cameraFile;
	private File cropFile;
	/**
	 * Set once a result is delivered or the helper is dismissed. It keeps cancel() and onCancel
	 * from both notifying.
	 */
	private boolean finished;

	/**
	 * Assigned in onCreate, because registerForActivityResult must be called before the fragment
	 * is started.
	 */
	private ActivityResultLauncher<String> permissionLauncher;
	private ActivityResultLauncher<Intent> cameraLauncher;
	private ActivityResultLauncher<Intent> galleryLauncher;
	private ActivityResultLauncher<Intent> cropLauncher;

	public interface ImagePickListener {
		void onAddImageFinish(String imagePath, Bitmap bitmap);
	}

	public interface MultiImagePickListener {
		void onAddImagesFinish(List<String> imagePaths);
	}

	public interface CancelListener {
		void onCancel();
	}

	public static ImageSelectHelper newInstance(int number, boolean crop) {
		return newInstance(number, crop, false);
	}

	/**
	 * @param saveImage a photo taken with the camera is also added to the gallery
	 */
	public static ImageSelectHelper newInstance(int number, boolean crop, boolean saveImage) {
		ImageSelectHelper helper = new ImageSelectHelper();
		Bundle args = new Bundle();
		args.putInt("number", number);
		args.putBoolean("crop", crop);
		args.putBoolean("saveImage", saveImage);
		helper.setArguments(args);
		return helper;
	}

	/**
	 * @param number how many pictures may be chosen
	 * @param type 2: several pictures
	 */
	public static ImageSelectHelper newInstance(int number, int type) {
		ImageSelectHelper helper = newInstance(number, false, false);
		// The arguments always exist, because the overload above sets them. onCreate reads
		// "multiple" only later. Any type other than 2 gives the single-picture flow.
		helper.getArguments().putBoolean("multiple", type == 2);
		return helper;
	}

	public void setOnImagePickListener(ImagePickListener listener) {
		this.imagePickListener = listener;
	}

	public void setOnMultiImagePickListener(MultiImagePickListener listener) {
		this.multiImagePickListener = listener;
	}

	public void setOnCancelListener(CancelListener listener) {
		this.cancelListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.DlgBottom);
		Bundle args = getArguments();
		if (args != null) {
			// A missing, zero or negative number becomes 1.
			number = Math.max(1, args.getInt("number"));
			crop = args.getBoolean("crop");
			saveImage = args.getBoolean("saveImage");
			multiple = args.getBoolean("multiple");
		}
		// Restores the target paths, because the camera or crop activity may outlive this fragment
		// instance.
		if (savedInstanceState != null) {
			String cameraPath = savedInstanceState.getString("cameraFile");
			String cropPath = savedInstanceState.getString("cropFile");
			cameraFile = cameraPath != null ? new File(cameraPath) : null;
			cropFile = cropPath != null ? new File(cropPath) : null;
		}
		permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
			@Override
			public void onActivityResult(Boolean granted) {
				// A null result is treated as denied.
				if (granted != null && granted) {
					openCamera();
				} else {
					Toast.makeText(requireContext(), R.string.dlg_camera_permission, Toast.LENGTH_SHORT).show();
				}
			}
		});
		cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				// The file must be non-empty as well as RESULT_OK, since the camera app may return
				// without writing. An empty or missing file counts as a cancel.
				if (result.getResultCode() == Activity.RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
					if (saveImage) {
						addToGallery(cameraFile);
					}
					List<String> paths = new ArrayList<String>();
					paths.add(cameraFile.getAbsolutePath());
					onPicked(paths);
				} else {
					cancel();
				}
			}
		});
		galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				// A cancelled pick, or one where every copy failed, leaves null or an empty list,
				// and both lead to cancel().
				List<String> paths = result.getResultCode() == Activity.RESULT_OK ? copyPicked(result.getData()) : null;
				if (paths == null || paths.isEmpty()) {
					cancel();
				} else {
					onPicked(paths);
				}
			}
		});
		cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				// As with the camera, an empty crop output counts as a cancel.
				if (result.getResultCode() == Activity.RESULT_OK && cropFile != null && cropFile.length() > 0) {
					deliver(cropFile.getAbsolutePath());
				} else {
					cancel();
				}
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only set paths are stored. On restore, a missing key maps back to null.
		if (cameraFile != null) {
			outState.putString("cameraFile", cameraFile.getAbsolutePath());
		}
		if (cropFile != null) {
			outState.putString("cropFile", cropFile.getAbsolutePath());
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The window is pinned to the bottom at full width. getDialog() is null when the fragment
		// is not shown as a dialog.
		Window window = getDialog() != null ? getDialog().getWindow() : null;
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.insert_picture_dialog_layout, container, false);
		view.findViewById(ResourceIds.take_picture).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without the permission, the request launcher opens the camera only after it is
				// granted.
				if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
					openCamera();
				} else {
					permissionLauncher.launch(Manifest.permission.CAMERA);
				}
			}
		});
		view.findViewById(ResourceIds.local_picture).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGallery();
			}
		});
		view.findViewById(ResourceIds.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		return view;
	}

	@Override
	public void onCancel(android.content.DialogInterface dialog) {
		super.onCancel(dialog);
		// Back or an outside tap land here. This shares the finished guard with cancel(), so the
		// listener is not told twice.
		if (!finished) {
			finished = true;
			if (cancelListener != null) {
				cancelListener.onCancel();
			}
		}
	}

	private void openCamera() {
		Context context = requireContext();
		// getExternalFilesDir returns null when shared storage is unavailable, so the file falls
		// back to internal storage.
		File dir = context.getExternalFilesDir("images");
		if (dir == null) {
			dir = new File(context.getFilesDir(), "images");
		}
		dir.mkdirs();
		cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The content URI uses authority packageName + ".fileprovider". The grant flags let the
		// camera app write the full-size photo there.
		Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cameraFile);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		launch(cameraLauncher, intent);
	}

	private void openGallery() {
		Intent intent;
		// Multi mode asks for several documents only when number > 1. Single mode picks from the
		// media store.
		if (multiple) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, number > 1);
		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
		}
		launch(galleryLauncher, intent);
	}

	/**
	 * The dialog is hidden rather than dismissed, so the fragment stays added to get the result.
	 * If launching throws, for example when no app handles the intent, a toast is shown and the
	 * sheet stays visible.
	 */
	private void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
		try {
			launcher.launch(intent);
			if (getDialog() != null) {
				getDialog().hide();
			}
		} catch (Exception e) {
			Toast.makeText(requireContext(), R.string.dlg_no_picture_app, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * In multi mode the list is cut to number, so 5 picks with number 3 gives the first 3. A
	 * camera photo arrives here as a one-item list. Single mode uses only the first path.
	 */
	private void onPicked(List<String> paths) {
		if (multiple) {
			finish();
			if (multiImagePickListener != null) {
				multiImagePickListener.onAddImagesFinish(paths.size() > number ? paths.subList(0, number) : paths);
			}
		} else if (crop) {
			Context context = requireContext();
			// The crop output goes to the cache directory, and its result comes back through
			// cropLauncher.
			cropFile = newImageFile(context, "CROP_");
			Intent intent = new Intent(context, BaseClipImageActivity.class);
			intent.putExtra("imagePath", Uri.fromFile(new File(paths.get(0))));
			intent.putExtra("imageOutput", Uri.fromFile(cropFile));
			try {
				cropLauncher.launch(intent);
			} catch (Exception e) {
				// If the crop screen cannot be started, the uncropped picture is delivered.
				deliver(paths.get(0));
			}
		} else {
			deliver(paths.get(0));
		}
	}

	/**
	 * finish() runs before the listener, so a cancel that follows cannot notify. decode() runs on
	 * the calling thread and may return null for a file it cannot decode.
	 */
	private void deliver(String path) {
		finish();
		if (imagePickListener != null) {
			imagePickListener.onAddImageFinish(path, decode(path));
		}
	}

	private void cancel() {
		// Read before finish(), because finish() sets finished.
		boolean notify = !finished;
		finish();
		if (notify && cancelListener != null) {
			cancelListener.onCancel();
		}
	}

	private void finish() {
		finished = true;
		if (isAdded()) {
			// dismissAllowingStateLoss is used because results can arrive after the host's state
			// was saved. The isAdded check skips a fragment that is already removed.
			dismissAllowingStateLoss();
		}
	}

	private List<String> copyPicked(Intent data) {
		List<Uri> uris = new ArrayList<Uri>();
		if (data != null) {
			// ClipData carries a multiple selection, and getData a single one.
			ClipData clipData = data.getClipData();
			if (clipData != null) {
				for (int i = 0; i < clipData.getItemCount(); i++) {
					uris.add(clipData.getItemAt(i).getUri());
				}
			} else if (data.getData() != null) {
				uris.add(data.getData());
			}
		}
		List<String> paths = new ArrayList<String>();
		Context context = requireContext();
		for (Uri uri : uris) {
			// The index counts successful copies, which keeps names apart when several files share
			// the same millisecond. A failed copy is deleted, so its name can be reused.
			File file = newImageFile(context, "PICK_" + paths.size() + "_");
			try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				paths.add(file.getAbsolutePath());
			} catch (Exception e) {
				file.delete();
			}
		}
		return paths;
	}

	private void addToGallery(File file) {
		try {
			// This adds a copy to the media store. Failures are only logged.
			MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static File newImageFile(Context context, String prefix) {
		File dir = new File(context.getCacheDir(), "images");
		dir.mkdirs();
		return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
	}

	/**
	 * The bounds-only pass reads the size without allocating pixels. The sample doubles until both
	 * sides fit. Unreadable bounds leave outWidth at -1, so sample stays 1.
	 */
	private static Bitmap decode(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / sample > MAX_BITMAP_SIZE || options.outHeight / sample > MAX_BITMAP_SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
