/*
 * Checks that launching MainActivity, with its real Application, opens the Home screen showing
 * today's date and the empty-state text. The test then renders the window's decor view into a
 * bitmap and writes it as a PNG. Native graphics mode lets Robolectric draw real pixels.
 */
package com.example.periodtapp

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.example.periodtapp.ui.screens.pretty
import java.io.File
import java.time.LocalDate
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: MainActivity through its real Application opens Home on today; a PNG of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * Launches MainActivity before each test and gives access to both the Compose tree and the
     * activity.
     */
    @get:Rule val composeRule = createAndroidComposeRule<MainActivity>()

    @Test fun startsOnHomeWithToday() {
        // The date label must match pretty() exactly, so both sides format the same
        // LocalDate.now().
        composeRule.onNodeWithText(LocalDate.now().pretty()).assertExists()
        composeRule.onNodeWithText("No period recorded yet").assertExists()
        val root = composeRule.activity.window.decorView
        // The bitmap is sized from the decor view, which has already been laid out by the time the
        // rule hands control to the test.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // View drawing must happen on the UI thread.
        composeRule.runOnUiThread { root.draw(Canvas(bitmap)) }
        val out = File("target/screens/home.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Fails with IllegalStateException if nothing was written.
        check(out.length() > 0)
    }
}
