/*
 * Saves an image from a network URL, an in-memory Bitmap or a Base64 string into the device's
 * Pictures collection as a JPEG. Each public save call first checks storage permission. When the
 * permission is missing, it asks the hosting Activity and returns, and the caller must later pass
 * the result and the same input to the matching handle method so the work resumes. The work runs
 * in an IO coroutine: decode with sampling where the source is encoded, then re-encode or scale
 * down, then write through MediaStore on Android Q and above, or to a public file with a media
 * scan below Q. Outcomes are reported as toasts on the main thread.
 */
package com.syberix.drug.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object OptimizedImageSaver {
    /**
     * Shared by requestStoragePermission and all three handle methods; a permission result
     * carrying any other code is treated as a denial.
     */
    private const val REQUEST_PERMISSION_CODE = 1001
    /**
     * Default pixel bound for both width and height, used for sampling and, on the Bitmap path, as
     * the scaling target.
     */
    private const val MAX_IMAGE_SIZE = 2048
    /**
     * JPEG quality from 0 to 100, used for the in-memory re-encode and as the default quality when
     * writing the file.
     */
    private const val COMPRESS_QUALITY = 80

    // 高效保存网络图片
    fun saveNetworkImage(
        context: Context,
        imageUrl: String,
        fileName: String? = null,
        maxSize: Int = MAX_IMAGE_SIZE
    ) {
        // On Q and above the check is always true, so saving starts at once; otherwise nothing is
        // saved yet, and the caller must keep imageUrl for handleNetworkImagePermissionResult.
        if (hasStoragePermission(context)) {
            processNetworkImage(context, imageUrl, fileName, maxSize)
        } else {
            // The context must be an Activity here, because requestStoragePermission casts it.
            requestStoragePermission(context)
        }
    }

    // 保存Bitmap图片
    fun saveBitmapImage(
        context: Context,
        bitmap: Bitmap,
        fileName: String? = null,
        compressQuality: Int = COMPRESS_QUALITY
    ) {
        if (hasStoragePermission(context)) {
            processBitmapImage(context, bitmap, fileName, compressQuality)
        } else {
            requestStoragePermission(context)
        }
    }

    // 处理网络图片权限结果
    fun handleNetworkImagePermissionResult(
        context: Context,
        requestCode: Int,
        grantResults: IntArray,
        imageUrl: String,
        fileName: String? = null,
        maxSize: Int = MAX_IMAGE_SIZE
    ) {
        // Only the first grant entry is checked, matching the single permission requested; an
        // empty array, as from a cancelled dialog, counts as a denial.
        if (requestCode == REQUEST_PERMISSION_CODE &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            processNetworkImage(context, imageUrl, fileName, maxSize)
        } else {
            showToast(context, "权限被拒绝，无法保存图片")
        }
    }

    // 处理Bitmap权限结果
    fun handleBitmapPermissionResult(
        context: Context,
        requestCode: Int,
        grantResults: IntArray,
        bitmap: Bitmap,
        fileName: String? = null,
        compressQuality: Int = COMPRESS_QUALITY
    ) {
        if (requestCode == REQUEST_PERMISSION_CODE &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            processBitmapImage(context, bitmap, fileName, compressQuality)
        } else {
            showToast(context, "权限被拒绝，无法保存图片")
        }
    }

    // 处理网络图片
    private fun processNetworkImage(
        context: Context,
        imageUrl: String,
        fileName: String?,
        maxSize: Int
    ) {
        // A new scope is made on each call, so this function returns before the download finishes.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // downloadImage already samples the image down and returns null on any failure.
                val bitmap = downloadImage(imageUrl, maxSize)
                bitmap?.let {
                    // Sampling can leave the image larger than maxSize. For example, 3000x3000
                    // with a bound of 2048 has half sides of 1500, below 2048, so it decodes at
                    // full size. Here such an image is only JPEG re-encoded, which keeps its
                    // dimensions.
                    val finalBitmap = if (it.width > maxSize || it.height > maxSize) {
                        createCompressedBitmap(it, COMPRESS_QUALITY)
                    } else it

                    // The default name is the current epoch milliseconds; saveImageToGallery
                    // appends ".jpg".
                    val actualFileName = fileName ?: System.currentTimeMillis().toString()
                    saveImageToGallery(context, finalBitmap, actualFileName)

                    // Toasts must be shown on the main thread, so the call switches dispatcher
                    // here.
                    withContext(Dispatchers.Main) {
                        showToast(context, "图片已保存到相册")
                    }
                } ?: showError(context, "图片下载失败")
            } catch (e: Exception) {
                e.printStackTrace()
                // showError posts to the main thread itself, since this block runs on IO.
                showError(context, "保存失败: ${e.message ?: "未知错误"}")
            }
        }
    }

    // 处理Bitmap
    private fun processBitmapImage(
        context: Context,
        bitmap: Bitmap,
        fileName: String?,
        compressQuality: Int
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // This path scales rather than re-encodes, and always uses MAX_IMAGE_SIZE. For
                // example, 4000x3000 gives a ratio of 2048/4000 = 0.512, so the result is
                // 2048x1536.
                val finalBitmap = if (bitmap.width > MAX_IMAGE_SIZE || bitmap.height > MAX_IMAGE_SIZE) {
                    createScaledBitmap(bitmap, MAX_IMAGE_SIZE, MAX_IMAGE_SIZE)
                } else bitmap

                val actualFileName = fileName ?: System.currentTimeMillis().toString()
                // The caller's compressQuality reaches only the final file write.
                saveImageToGallery(context, finalBitmap, actualFileName, compressQuality)

                withContext(Dispatchers.Main) {
                    showToast(context, "图片已保存到相册")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showError(context, "保存失败: ${e.message ?: "未知错误"}")
            }
        }
    }

    // 下载并处理网络图片
    internal fun downloadImage(imageUrl: String, maxSize: Int): Bitmap? {
        return try {
            val url = URL(imageUrl)
            val connection = url.openConnection()
            connection.connect()

            // 先只解码尺寸，再用inSampleSize减少内存占用
            val inputStream = connection.getInputStream()
            // The bounds-only pass fills outWidth and outHeight without allocating pixels.
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // This consumes and closes the first stream, so the real decode needs a fresh one.
            inputStream.use { BitmapFactory.decodeStream(it, null, options) }

            // For example, 8000x6000 with 2048 gives half sides of 4000x3000. Both are at least
            // 2048 at a sample size of 1, so it becomes 2; at 2000x1500 the loop stops, so the
            // image decodes at 4000x3000.
            options.inSampleSize = calculateInSampleSize(options, maxSize, maxSize)
            options.inJustDecodeBounds = false
            // RGB_565 drops alpha and uses 2 bytes per pixel.
            options.inPreferredConfig = Bitmap.Config.RGB_565 // 使用更低的内存配置

            // A second request fetches the image again for the pixel decode.
            val bitmap = url.openStream().use { BitmapFactory.decodeStream(it, null, options) }
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // Malformed URLs, network errors and decode errors all end up as null.
            null
        }
    }

    // 创建缩放后的Bitmap
    internal fun createScaledBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // The ratio comes from the longer side, so with equal bounds both sides fit; square images
        // take the else branch.
        val ratio = if (width > height) {
            maxWidth.toFloat() / width
        } else {
            maxHeight.toFloat() / height
        }

        val matrix = ratio
        // toInt truncates, so a side can end one pixel short of the exact product.
        val newWidth = (width * matrix).toInt()
        val newHeight = (height * matrix).toInt()

        // The filter flag requests bilinear smoothing while resizing.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    // 计算图片采样大小
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // If the bounds pass failed, the dimensions are not positive, so the result stays 1 and
        // the image decodes at full size.
        val (height: Int, width: Int) = options.outHeight to options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // The loop doubles only while both halved sides stay at or above the request, so the
            // decoded size never drops below roughly the requested bound.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * 高效保存Base64图片到相册
     * @param context 上下文
     * @param base64Data Base64数据
     * @param fileName 文件名(可选)
     * @param maxSize 最大允许尺寸
     */
    fun saveBase64Image(
        context: Context,
        base64Data: String,
        fileName: String? = null,
        maxSize: Int = MAX_IMAGE_SIZE
    ) {
        // This follows the same permission flow as saveNetworkImage; the caller must keep
        // base64Data for handlePermissionResult.
        if (hasStoragePermission(context)) {
            processBase64Image(context, base64Data, fileName, maxSize)
        } else {
            requestStoragePermission(context)
        }
    }

    /**
     * 处理权限请求结果
     * 在Activity的onRequestPermissionsResult中调用
     */
    fun handlePermissionResult(
        context: Context,
        requestCode: Int,
        grantResults: IntArray,
        base64Data: String,
        fileName: String? = null,
        maxSize: Int = MAX_IMAGE_SIZE
    ) {
        // This uses the same first-entry grant rule as the other handlers.
        if (requestCode == REQUEST_PERMISSION_CODE &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            processBase64Image(context, base64Data, fileName, maxSize)
        } else {
            showToast(context, "权限被拒绝，无法保存图片")
        }
    }

    private fun hasStoragePermission(context: Context): Boolean {
        // On Q and above the MediaStore write path is used, so this permission is not checked
        // there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission(context: Context) {
        // The answer arrives in the Activity's onRequestPermissionsResult, which must call the
        // handler that matches the original request.
        ActivityCompat.requestPermissions(
            context as Activity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQUEST_PERMISSION_CODE
        )
    }

    private fun processBase64Image(
        context: Context,
        base64Data: String,
        fileName: String?,
        maxSize: Int
    ) {
        // A new scope is made per call, and errors are reported by toast rather than thrown.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 第一步：解码获取图片尺寸
                val options = createDecodeOptions(base64Data, maxSize)

                // 第二步：采样解码
                val bitmap = decodeSampledBitmap(base64Data, options)
                // A null bitmap, from undecodable data, leads to a decode-failure toast.
                bitmap?.let {
                    // needsCompression reads the options as left by the sampled decode; when it
                    // returns true, the bitmap is re-encoded in memory at COMPRESS_QUALITY and
                    // keeps its dimensions.
                    val finalBitmap = if (needsCompression(it, options)) {
                        createCompressedBitmap(it, COMPRESS_QUALITY)
                    } else it

                    // 保存到相册
                    val actualFileName = fileName ?: System.currentTimeMillis().toString()
                    saveImageToGallery(context, finalBitmap, actualFileName)

                    withContext(Dispatchers.Main) {
                        showToast(context, "图片已保存到相册")
                    }
                } ?: showError(context, "图片解码失败")

            } catch (e: Exception) {
                e.printStackTrace()
                showError(context, "保存失败: ${e.message ?: "未知错误"}")
            }
        }
    }

    // 创建解码选项
    internal fun createDecodeOptions(base64Data: String, maxSize: Int): BitmapFactory.Options {
        return try {
            // substringAfterLast(",") strips a data-URI prefix, and a string without a comma is
            // used whole. Invalid Base64 throws, which is caught below.
            val imageBytes = Base64.decode(base64Data.substringAfterLast(","), Base64.DEFAULT)
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // This is a bounds-only decode, so no pixels are allocated.
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
            options.inJustDecodeBounds = false
            // For example, a 5000x5000 source with 2048 gives half sides of 2500, so the sample
            // size is 2 and the decode is 2500x2500.
            options.inSampleSize = calculateInSampleSize(options, maxSize, maxSize)
            options.inPreferredConfig = Bitmap.Config.RGB_565  // 使用低内存配置
            options
        } catch (e: Exception) {
            // On failure, default options mean no sampling, so decodeSampledBitmap then attempts a
            // full-size decode.
            BitmapFactory.Options()
        }
    }

    // 解码采样后的图片
    internal fun decodeSampledBitmap(
        base64Data: String,
        options: BitmapFactory.Options
    ): Bitmap? {
        return try {
            // The Base64 text is decoded again here, because the bytes from createDecodeOptions
            // are not kept.
            val imageBytes = Base64.decode(base64Data.substringAfterLast(","), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
        } catch (e: Exception) {
            null
        }
    }

    // 判断是否需要压缩
    internal fun needsCompression(bitmap: Bitmap, options: BitmapFactory.Options): Boolean {
        // 如果原始尺寸大于最大允许尺寸的2倍，则需要压缩
        return (options.outWidth > 4096 || options.outHeight > 4096) && options.inSampleSize <= 2
    }

    // 创建压缩后的bitmap
    internal fun createCompressedBitmap(bitmap: Bitmap, quality: Int): Bitmap {
        return try {
            val outputStream = ByteArrayOutputStream()
            // The result of compress is not checked; a failed encode leaves the stream empty, and
            // the decode below then falls back.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            val imageData = outputStream.toByteArray()
            // The round-trip decode uses the default config and keeps the dimensions; if it
            // returns null, the original bitmap is returned.
            BitmapFactory.decodeByteArray(imageData, 0, imageData.size) ?: bitmap
        } catch (e: Exception) {
            bitmap
        }
    }

    // 保存图片到相册
    internal fun saveImageToGallery(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        compressQuality: Int = COMPRESS_QUALITY
    ) {
        // The name always gets ".jpg", because the file is always written as JPEG.
        val displayName = "$fileName.jpg"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH places the item in the shared Pictures folder.
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            // A null from insert becomes an IOException, which the calling coroutine catches and
            // shows as a toast.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IOException("无法创建图片URI")
            val stream = context.contentResolver.openOutputStream(uri)
                ?: throw IOException("无法创建输出流")
            // use closes the output stream even when compress fails.
            stream.use { outputStream ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream)) {
                    throw IOException("图片压缩失败")
                }
            }
        } else {
            // This branch runs only below Q.
            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // The Pictures directory is created if it does not exist.
            if (!picturesDir.exists()) picturesDir.mkdirs()

            val imageFile = File(picturesDir, displayName)
            // An existing file with the same name is overwritten.
            FileOutputStream(imageFile).use { outputStream ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream)) {
                    throw IOException("图片压缩失败")
                }
            }

            // The scan makes the new file visible to gallery apps; no completion callback is used.
            MediaScannerConnection.scanFile(context, arrayOf(imageFile.absolutePath),
                arrayOf("image/jpeg"), null)
        }
    }

    internal fun showToast(context: Context, message: String) {
        // Must run on the main thread; the process functions switch to Main before calling it.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // 显示错误提示
    internal fun showError(context: Context, message: String) {
        // This posts to the main thread, so it can be called from IO coroutines without waiting
        // for the toast.
        CoroutineScope(Dispatchers.Main).launch {
            showToast(context, message)
        }
    }
}
