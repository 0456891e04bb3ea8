/*
 * Runs Luban over the URIs PictureSelector passes in and reports each outcome back through the
 * selector's key-value callback, keyed by the source. When no callback is given, results are
 * dropped.
 */
package com.syberix.drug.utils.pictureselector

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * PictureSelector's compress engine: compresses the picked images with Luban; a failed one keeps its original.
 */
class ImageFileCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        // Luban's ignoreBy is in kilobytes, so files at or below about 350 KB are passed through
        // without compression.
        Luban.with(context).load(source).ignoreBy(350)
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}

                override fun onSuccess(source: String?, compressFile: File?) {
                    call?.onCallback(source, compressFile?.absolutePath)
                }

                override fun onError(source: String?, e: Throwable?) {
                    // A null path tells the selector there is no compressed file for this source.
                    call?.onCallback(source, null)
                }
            }).launch()
    }
}
