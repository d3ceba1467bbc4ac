// Stand-in for the Appnext SDK: an ad error.
package com.appnext.core;

public class AppnextError {
}
