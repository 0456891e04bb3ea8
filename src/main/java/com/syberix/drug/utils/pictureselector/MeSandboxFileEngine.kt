/*
 * Answers PictureSelector's URI-to-file request synchronously, reporting the sandbox copy's path
 * keyed by the source path. Nothing is reported when no callback is given.
 */
package com.syberix.drug.utils.pictureselector

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * PictureSelector's sandbox engine: copies a picked file into the app's own storage.
 */
class MeSandboxFileEngine : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(context: Context, srcPath: String?, mineType: String?, call: OnKeyValueResultCallbackListener?) {
        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }
}
