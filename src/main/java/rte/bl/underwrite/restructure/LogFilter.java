/*
 * Accepts only file names ending in ".out", compared case-sensitively.
 */
package rte.bl.underwrite.restructure;

import java.io.File;
import java.io.FilenameFilter;

public class LogFilter implements FilenameFilter {
    public boolean accept(File dir, String name) {
        return name.endsWith(".out");
    }
}
