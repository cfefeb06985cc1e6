/*
 * Route path constants, each formed by appending a page segment to a private group prefix.
 */
package com.example.qrcode

class RouterPath {
    object Mine {
        private const val MINE = "/mine"
        const val PAGER_QR = "${MINE}/Qr"
    }
    object Scanner {
        private const val SCANNER = "/scanner"
        const val PAGER_SCAN = "${SCANNER}/Scan"
    }
}
