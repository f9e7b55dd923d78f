/*
 * Lets a screen pick images from the system gallery or camera and receive them as LocalMedia
 * through OnResultCallbackListener. Each call adds a headless ResultFragment to the activity. That
 * fragment launches the intent from onCreate, receives the result itself, copies each returned
 * image into a picture folder in the app cache, reports the list and then removes itself. The
 * activity passed in must be a FragmentActivity. The callback gets onResult with already-selected
 * plus new items, or onCancel when nothing came back.
 */
package com.caltezo.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图/拍照：用系统相册（ACTION_GET_CONTENT）和相机（ACTION_IMAGE_CAPTURE），
 * 选中的图片复制到缓存目录，回调已选 + 新选（最多 maxNum 张）；isCompress 时另存压缩图为 compressPath
 */
public class PictureSelectorUtil {

    public static void showPictureSelectorPhotoAlbumOfImage(Activity activity, int maxNum, List<LocalMedia> selected,
                                                            OnResultCallbackListener<LocalMedia> listener) {
        showPictureSelectorPhotoAlbumOfImage(activity, maxNum, selected, listener, false);
    }

    public static void showPictureSelectorPhotoAlbumOfImage(Activity activity, int maxNum, List<LocalMedia> selected,
                                                            OnResultCallbackListener<LocalMedia> listener, boolean isCompress) {
        // EXTRA_ALLOW_MULTIPLE is only a hint to the picker; maxNum is enforced again in add.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1);
        start(activity, intent, maxNum, selected, listener, isCompress);
    }

    public static void showPictureSelectorPhotoAlbumOfImageForCrop(Activity activity, OnResultCallbackListener<LocalMedia> listener,
                                                                   boolean isCompress) {
        start(activity, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1, null, listener, isCompress);
    }

    public static void showPictureSelectorTakeAPictureOfImageForCrop(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // Without EXTRA_OUTPUT the camera app returns just a small Bitmap under the data extra,
        // which add saves as JPEG.
        start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1, null, listener, false);
    }

    private static void start(Activity activity, Intent intent, int maxNum, List<LocalMedia> selected,
                              OnResultCallbackListener<LocalMedia> listener, boolean isCompress) {
        // The fields are set directly rather than through arguments, so they live only on this
        // instance. The commit allows state loss so a call made after onSaveInstanceState still
        // goes through.
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.maxNum = maxNum;
        fragment.selected = selected;
        fragment.listener = listener;
        fragment.isCompress = isCompress;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static class ResultFragment extends Fragment {
        private Intent intent;
        private int maxNum;
        private List<LocalMedia> selected;
        private OnResultCallbackListener<LocalMedia> listener;
        private boolean isCompress;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {  // 页面重建后由系统重新创建：调用方和回调已随旧页面销毁
                requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            try {
                // Started from the fragment so the result comes back to its own onActivityResult;
                // the request code is not checked there.
                startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException e) {
                // No app can handle the intent, so this is reported as a cancel.
                finish(null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ArrayList<LocalMedia> result = null;
            // A cancelled pick or a null data Intent leaves result null, which finish turns into
            // onCancel.
            if (resultCode == Activity.RESULT_OK && data != null) {
                result = new ArrayList<>();
                if (selected != null) {
                    // Earlier selections go first and count toward maxNum: with maxNum 3 and 2
                    // already selected, only the first new image is kept.
                    result.addAll(selected);
                }
                // Multi-select pickers return ClipData; a single pick returns one Uri, and the
                // camera returns a Bitmap extra instead.
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        add(result, clip.getItemAt(i).getUri(), null);
                    }
                } else {
                    add(result, data.getData(), data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data"));
                }
            }
            finish(result);
        }

        private void add(List<LocalMedia> result, Uri uri, Bitmap bitmap) {
            if (result.size() >= maxNum || (uri == null && bitmap == null)) {
                return;
            }
            File dir = new File(requireContext().getCacheDir(), "picture");
            dir.mkdirs();
            // Millisecond time plus the current list size keeps names apart within one batch; the
            // .jpg suffix is used whatever the source format.
            File file = new File(dir, System.currentTimeMillis() + "_" + result.size() + ".jpg");
            InputStream in = null;
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                if (uri != null) {
                    in = requireContext().getContentResolver().openInputStream(uri);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                LocalMedia media = new LocalMedia();
                media.setPath(file.getPath());
                media.setRealPath(file.getPath());
                // If compress cannot decode the copy, it returns null and the item is still added,
                // just without a compress path.
                if (isCompress) {
                    media.setCompressPath(compress(file));
                }
                result.add(media);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                StreamUtil.close(in);
                StreamUtil.close(out);
            }
        }

        /**
         * Re-encodes the decoded copy at JPEG quality 80 next to it, with a c_ prefix; write
         * errors propagate to add.
         */
        private String compress(File file) throws Exception {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap == null) {
                return null;
            }
            File out = new File(file.getParent(), "c_" + file.getName());
            OutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            } finally {
                StreamUtil.close(os);
            }
            return out.getPath();
        }

        private void finish(ArrayList<LocalMedia> result) {
            // An empty list counts as a cancel. If every new copy failed but earlier selections
            // exist, onResult still gets just those.
            if (result == null || result.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(result);
            }
            requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
