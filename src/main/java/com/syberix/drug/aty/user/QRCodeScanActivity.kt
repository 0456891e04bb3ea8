/*
 * Scans a QR code with the camera, or decodes one from a gallery photo, and returns the decoded
 * text to the caller. The text goes in the `CameraScan.SCAN_RESULT` extra with `RESULT_OK`. Camera
 * frames are analysed only for QR codes inside a centred area. A picked photo is loaded on the
 * main thread, and its QR parse runs on a single background executor. Both paths stop analysis and
 * finish the activity. A photo without a code finishes without setting a result, so the caller
 * receives the default cancelled result.
 */
package com.syberix.drug.aty.user

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.TextView
import com.google.zxing.Result
import com.hjq.toast.Toaster
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.QRCodeAnalyzer
import com.king.zxing.util.CodeUtils
import com.syberix.drug.R
import java.util.concurrent.Executors

/**
 * 扫一扫二维码
 */
class QRCodeScanActivity : BarcodeCameraScanActivity() {
    /**
     * Matches the gallery pick's reply in `onActivityResult`; any other request code is ignored
     * there.
     */
    val REQUEST_CODE_PHOTO = 2

    /**
     * One worker thread runs photo parses in order; it is shut down in `onDestroy`.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Assigned in `onCreate` after `super`, which sets the layout from `getLayoutId`.
     */
    private lateinit var choosePic: TextView

    override fun initCameraScan(cameraScan: CameraScan<Result?>) {
        super.initCameraScan(cameraScan)
        cameraScan.setPlayBeep(true)
    }

    private fun startPickPhoto() {
        // Uses the pick action string, limited to images by the type below.
        val intent = Intent("android.intent.action.PICK")
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_CODE_PHOTO)
    }

    private fun parsePhoto(data: Intent) {
        try {
            // Loading the bitmap runs on the main thread; if it throws, the exception is only
            // logged and the scanner stays open.
            val photo = MediaStore.Images.Media.getBitmap(contentResolver, data.data)
            asyncThread {
                val result =
                    CodeUtils.parseQRCode(photo)
                // Results are posted back because views, toasts and `finish` must run on the main
                // thread.
                runOnUiThread {
                    // Stops frame analysis so the camera cannot report a second result while the
                    // activity is finishing.
                    cameraScan.setAnalyzeImage(false)
                    if (null == result) {
                        Toaster.show("未识别到二维码")
                    } else {
                        val intent = Intent()
                        intent.putExtra(CameraScan.SCAN_RESULT, result)
                        setResult(RESULT_OK, intent)
                    }
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun asyncThread(runnable: Runnable) {
        executor.execute(runnable)
    }

    override fun getLayoutId() = R.layout.activity_qrcode_scan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        choosePic = findViewById(R.id.choosePic)
        choosePic.setOnClickListener { startPickPhoto() }
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing intent does nothing, and the camera scan keeps running.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE_PHOTO -> {
                    parsePhoto(data)
                }
            }
        }
    }

    override fun createAnalyzer(): Analyzer<Result?> {
        val decodeConfig = DecodeConfig()
        // Decoding is limited to QR formats within a centred rectangle at ratio 0.8, with no
        // vertical or horizontal offset.
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
            .setFullAreaScan(false)
            .setAreaRectRatio(0.8f)
            .setAreaRectVerticalOffset(0)
            .setAreaRectHorizontalOffset(0)
        return QRCodeAnalyzer(decodeConfig)
    }

    override fun onScanResultCallback(result: AnalyzeResult<Result?>) {
        cameraScan.setAnalyzeImage(false)
        val intent = Intent()
        // The `!!` throws if the analyzer reports a null result.
        intent.putExtra(CameraScan.SCAN_RESULT, result.result!!.text)
        setResult(RESULT_OK, intent)
        finish()
    }
}
