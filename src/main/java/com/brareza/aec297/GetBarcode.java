/*
 * Declares GetBarcode as an empty public class with no members.
 */
package com.brareza.aec297;

public class GetBarcode
{
}
