/*
 * Obtains image files from the camera or the gallery and passes each one to onImageSelected;
 * failures and cancellations are reported through onError. It has two separate paths. In the
 * PictureSelector path, openGallery(n) and openCamera(rotate) compress through the library's
 * engine, and showImageSelectionDialog reaches them after a permission request. The Activity
 * Result path needs registerLaunchers first; openGallery() and openCamera() then launch, and the
 * caller forwards the results to handleGalleryResult or handleCameraResult, which copy the content
 * into a cache file and compress it with Luban. The uri field carries the camera target from
 * openCamera() to handleCameraResult.
 */
package com.syberix.drug.utils.pictureselector

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.syberix.drug.R
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.utils.GlideEngine
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import java.io.File
import java.io.IOException
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * The authority must match a FileProvider declared for the app; otherwise getUriForFile throws,
 * and openCamera() reports that through onError.
 */
class MediaPickerHelper(
    private val context: Context,
    private val onImageSelected: (File) -> Unit,
    private val onError: (Throwable?) -> Unit = { it?.printStackTrace() },
    private val authority: String = "${context.packageName}.fileprovider"
) {
    // Holds the FileProvider uri of the pending capture or the last gallery uri;
    // handleCameraResult reads it once the camera returns.
    private var uri: Uri? = null
    // Both launchers stay null until registerLaunchers runs, and a launch through a null launcher
    // does nothing and raises no error.
    private var launcherCamera: ActivityResultLauncher<Uri>? = null
    private var launcherGallery: ActivityResultLauncher<Intent>? = null

    // 注册启动器
    fun registerLaunchers(
        cameraLauncher: ActivityResultLauncher<Uri>,
        galleryLauncher: ActivityResultLauncher<Intent>
    ) {
        this.launcherCamera = cameraLauncher
        this.launcherGallery = galleryLauncher
    }

    // 显示选择对话框
    fun showImageSelectionDialog(number: Int = 1) {
        XPopup.Builder(context)
            .asBottomList(
                "",
                arrayOf(context.getString(R.string.camera), context.getString(R.string.photo))
            ) { position, _ -> // 使用lambda表达式
                when (position) {
                    // Position 0 is the camera entry and 1 the gallery entry, following the order
                    // of the array above.
                    0 -> applyCameraPermission()
                    1 -> applyGalleryPermission(number)
                }
            }
            .show()
    }

    // 请求相机权限
    fun applyCameraPermission() {
        XXPermissions.with(context)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // This goes to the PictureSelector camera overload, not to the launcher-based
                    // openCamera().
                    openCamera(false)
                }

                // Every denial, including a permanent one, ends in the dialog that offers the
                // app's permission settings.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain);
                    showDialog();
                }
            })
    }

    // 请求存储权限
    fun applyGalleryPermission(number: Int) {
        XXPermissions.with(context)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    openGallery(number)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    showDialog()
                }
            })
    }

    fun showDialog() {
        XPopup.Builder(context)
            .asConfirm(
                context.getString(R.string.dialog_title_txt),
                context.getString(R.string.permissions_apply_fail),
                context.getString(R.string.no),
                context.getString(R.string.yes),
                object : OnConfirmListener {
                    override fun onConfirm() {
                        // Opens the system permission screen for the app; the cancel listener only
                        // lets the dialog close.
                        XXPermissions.startPermissionActivity(context)
                    }
                }, object : OnCancelListener {
                    override fun onCancel() {
                    }
                }, false
            )
            .show()
    }

    fun askDialog(
        msg: String,
        btnSureCallBack: (() -> Unit)? = null,
        btnCancelCallBack: (() -> Unit)? = null
    ): Boolean {
        // Returns true only when both permissions are already granted. Otherwise it shows msg,
        // runs btnSureCallBack when the dialog's confirm button is pressed, and returns false
        // without asking for anything.
        if (!XXPermissions.isGranted(context, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
            CommonDialog.showDialog(context = context, msg = msg, btnSureCallBack = {
                btnSureCallBack?.invoke()
            })
            return false;
        }
        return true
    }

    fun isCameraAvailable(): Boolean {
        // resolveActivity returns null when no installed activity handles ACTION_IMAGE_CAPTURE.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.packageManager) != null
    }

    fun openGallery(selectNumber: Int = 1) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(selectNumber)
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .isDisplayCamera(false)
            .isWithSelectVideoImage(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.forEach {
                        // A null entry returns from onResult, so no entries after it are
                        // delivered.
                        val media = it ?: return
                        // The compressed file is used when present; otherwise availablePath is
                        // used.
                        val file = File(media.compressPath ?: media.availablePath)
                        onImageSelected(file)
                    }
                }

                override fun onCancel() {
                    onError(IllegalStateException("Cancel camera operation"))
                }

            })
    }

    fun openCamera(rotate: Boolean) {
        if (!isCameraAvailable()) {
            onError(IllegalStateException("Camera not available"))
            return
        }
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .isCameraRotateImage(rotate)
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.forEach {
                        val media = it ?: return
                        // The uncompressed fallback here is media.path rather than availablePath.
                        val file = File(media.compressPath ?: media.path)
                        onImageSelected(file)
                    }
                }

                override fun onCancel() {
                    onError(IllegalStateException("Cancel camera operation"))
                }
            })
    }

    // 打开相册
    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        launcherGallery?.launch(intent)
    }

    // 打开系统相机
    fun openCamera() {
        if (!isCameraAvailable()) {
            onError(IllegalStateException("Camera not available"))
            return
        }

        // The uri is stored before launch so that handleCameraResult can find the file the camera
        // writes into. A null uri means there was no external cache dir or getUriForFile failed.
        createImageFileUri()?.let { uri ->
            this.uri = uri
            launcherCamera?.launch(uri)
        } ?: onError(IllegalStateException("Failed to create image file"))
    }

    // 处理相机返回结果
    fun handleCameraResult(success: Boolean) {
        // A false result produces no callback of any kind.
        if (success) {
            uri?.let {
                try {
                    // The captured image is first copied through the content resolver into a
                    // second temp file, and Luban works on that copy.
                    compressImage(getFileFromUri(it).absolutePath)
                } catch (e: Exception) {
                    onError(e)
                }
            } ?: onError(IllegalStateException("Invalid image uri"))
        }
    }

    // 处理相册返回结果
    fun handleGalleryResult(uri: Uri?) {
        if (uri == null) {
            onError(IllegalStateException("No image selected"))
            return
        }

        // This shares the field with the camera path, so finish handling one result before
        // starting the other path.
        this.uri = uri
        try {
            val file = getFileFromUri(uri)
            // A missing or zero-length copy is reported as an error instead of being passed to
            // Luban.
            if (file.exists() && file.length() > 0) {
                compressImage(file.absolutePath)
            } else {
                onError(IllegalStateException("Invalid image file"))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    // 释放资源
    fun release() {
        // The fields keep the unregistered launchers, so later opens need registerLaunchers with
        // new launchers first.
        launcherCamera?.unregister()
        launcherGallery?.unregister()
    }

    private fun compressImage(path: String) {
        Luban.with(context)
            .load(path)
            .ignoreBy(350)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    // 可添加加载动画
                }

                // A null file from Luban is turned into an onError call so that the caller is told
                // of the failure.
                override fun onSuccess(index: Int, file: File?) {
                    file?.let {
                        onImageSelected(it)
                    } ?: onError(IllegalStateException("Compression failed"))
                }

                override fun onError(index: Int, e: Throwable?) {
                    // The one-argument call cannot match this two-argument member, so it reaches
                    // the class's onError callback and does not recurse.
                    onError(e)
                }
            })
            .launch()
    }

    private fun createImageFileUri(): Uri? {
        return try {
            createTempImageFile()?.let { file ->
                FileProvider.getUriForFile(context, authority, file)
            }
        } catch (e: Exception) {
            onError(e)
            null
        }
    }

    private fun createTempImageFile(): File? {
        // Returns null when the external cache dir is unavailable. createTempFile adds a random
        // part to the millisecond prefix, so two calls within the same millisecond still get
        // distinct names.
        return context.externalCacheDir?.let { dir ->
            File.createTempFile(
                System.currentTimeMillis().toString(),
                ".jpg",
                dir
            ).apply {
                createNewFile()
            }
        }
    }

    // Copies the uri's bytes into a fresh cache file, which gives Luban a real path even for
    // content uris. A missing cache dir or a null input stream throws IOException, and both handle
    // methods pass it to onError.
    private fun getFileFromUri(uri: Uri): File {
        val file = createTempImageFile() ?: throw IOException("Failed to create temp file")
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            file.outputStream().use { output ->
                inputStream.copyTo(output)
            }
        } ?: throw IOException("Failed to open input stream")
        return file
    }
}
