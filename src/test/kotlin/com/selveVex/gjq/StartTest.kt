package com.selveVex.gjq

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun firstStartShowsTheGuide() {
        launch(LaunchActivity::class.java)
        val guide = awaitStarted(GuideActivity::class.java)
        assertEquals(GuideActivity::class.java.name, guide.component!!.className)
    }
}
