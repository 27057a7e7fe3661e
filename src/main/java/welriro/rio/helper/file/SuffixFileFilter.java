/*
 * File filter that accepts every directory and only those files whose suffix, as
 * FileHelper.getSuffix extracts it from the absolute path, equals the given suffix.
 */
package welriro.rio.helper.file;

import java.io.File;
import java.io.FileFilter;

import welriro.rio.core.U;

/**
 * 文件后缀名过滤
 */

public class SuffixFileFilter implements FileFilter {

    String mSuffix;// suffix of filter

    public SuffixFileFilter(String suffix) {
        this.mSuffix = suffix;
    }

    @Override
    public boolean accept(File pathname) {
        if (pathname.isFile()) {
            String filePath = pathname.getAbsolutePath();
            String sep = FileHelper.getSuffix(filePath);
            if (U.notNull(sep)) {
                // The comparison uses equals, so it is case-sensitive.
                if (sep.equals(mSuffix)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
