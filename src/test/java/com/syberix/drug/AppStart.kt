package com.syberix.drug

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): the backend stand-in on 127.0.0.1, then the manifest's launcher activity through
 * BaseApplication under Robolectric. Prints the activity reached and its texts, and writes the screen to a PNG.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        println("Backend stand-in: ${AppDriver.backend()}")
        val activity = AppDriver.launch()
        AppDriver.idle(500)
        AppDriver.report(activity, File(System.getProperty("start.png", "target/start.png")))
    }
}
