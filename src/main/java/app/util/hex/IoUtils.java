/*
 * Collects small I/O and parsing helpers. readUriBytes and readAssetText read content into memory,
 * print any failure's stack trace and return null or the text read so far. Both close their
 * streams in finally blocks; readUriBytes does so through closeQuietly, which swallows close
 * errors. The parse helpers return the caller's default instead of throwing on null or malformed
 * numbers.
 */
package app.util.hex;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IoUtils {

    /**
     * Returns null for a null uri, a null descriptor, a size of zero or less (empty file or
     * unknown size), or any exception.
     */
    public static byte[] readUriBytes(ContentResolver cr, Uri uri) {
        if (uri == null) {
            return null;
        }

        ParcelFileDescriptor fd = null;
        FileInputStream is = null;

        try {
            fd = cr.openFileDescriptor(uri, "r");
            if (fd != null) {
                final long size = fd.getStatSize();
                if (size > 0) {
                    is = new FileInputStream(fd.getFileDescriptor());
                    final byte[] data = new byte[(int) size];
                    int off = 0;
                    // read may return fewer bytes than asked, so the loop repeats; on early end of
                    // stream the remaining bytes stay zero.
                    while (off < data.length) {
                        final int n = is.read(data, off, data.length - off);
                        if (n < 0) {
                            break;
                        }
                        off += n;
                    }
                    return data;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after the return in the try, so both handles are closed on every path.
            closeQuietly(fd);
            closeQuietly(is);
        }

        return null;
    }

    /**
     * The int default is widened to long for the return.
     */
    public static long parseLongOrDefault(String input, int defVal) {
        if (input == null) {
            return defVal;
        }

        try {
            return Long.parseLong(input);
        } catch (final NumberFormatException e) {
            return defVal;
        }
    }

    public static String readAssetText(Context context, String filename) {
        StringBuilder result = new StringBuilder();
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            is = context.getResources().getAssets().open(filename);
            isr = new InputStreamReader(is);
            reader = new BufferedReader(isr);
            String line;
            // readLine strips line endings, so lines are joined with no separator. On a read
            // error, the text gathered so far is still returned.
            while((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                if (isr != null) {
                    isr.close();
                }

                if (is != null) {
                    is.close();
                }

                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result.toString();
    }

    public static void closeQuietly(Closeable input) {
        try {
            if (input != null) {
                input.close();
            }
        } catch (final Throwable e) {}
    }

    public static int parseIntOrDefault(String val, int defVal) {
        if (val == null) {
            return defVal;
        }
        try {
            return Integer.parseInt(val);
        } catch (final NumberFormatException e) {
            return defVal;
        }
    }

}
