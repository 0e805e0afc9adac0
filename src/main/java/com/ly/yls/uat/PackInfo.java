/*
 * Declares an empty package-private class with no members.
 */
package com.ly.yls.uat;

class PackInfo {
}
