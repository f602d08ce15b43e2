/*
 * Empty activity with no behaviour of its own.
 */
package com.brareza.aec297;

import android.app.Activity;

public class ScanBarcode extends Activity
{
}
