/*
 * Filters directory listings by name alone and ignores the directory argument.
 */
package com.cyvarel.lanbaoclean.utils;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts every file that is not hidden. */
public class DefaultFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        // Example: ".nomedia" is rejected and "a.txt" is accepted.
        return !name.startsWith(".");
    }
}
