/*
 * Pairs an optional activity class to open with an optional Bundle.
 */
package com.torverio.base.model

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

data class Jump(val destination: Class<out AppCompatActivity>?, val bundle: Bundle? = null)
