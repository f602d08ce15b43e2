/*
 * Declares a single callback, signUpCall, with no arguments and no result.
 */
package com.brareza.aec297.customclasses;

public interface SignUpInterface {
     void signUpCall();
}
