// Stand-in for the QR scanner (com.example.qrcode.ScannerActivity): the camera is a device that
// cannot be had here. The text the camera would decode is typed into the field (or handed in
// as the "result" extra), and "确定" gives it back as the scanner does: RESULT_OK with "result".
package com.example.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class ScannerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this).apply { setText(intent.getStringExtra("result") ?: "") }
        val done = Button(this).apply {
            text = "确定"
            setOnClickListener {
                setResult(RESULT_OK, Intent().putExtra("result", input.text.toString()))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(done)
        })
    }
}
