/*
 * Checks that the shared isForeground flag follows foreground and background calls, even when they
 * are made on two different observer instances while one is registered in mKtxLife.
 */
package com.cydario.baselib.lifecycle

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class KtxAppLifeObserverTest {

    @Test
    fun foregroundAndBackgroundReachTheRegisteredObserverAndEnd() {
        val registered = KtxAppLifeObserver()
        KtxAppLifeObserver.mKtxLife = registered
        try {
            KtxAppLifeObserver().onForeground()
            assertTrue(KtxAppLifeObserver.isForeground)
            registered.onBackground()
            assertFalse(KtxAppLifeObserver.isForeground)
        } finally {
            // Resetting mKtxLife keeps the registration from leaking into other tests.
            KtxAppLifeObserver.mKtxLife = null
        }
    }
}
