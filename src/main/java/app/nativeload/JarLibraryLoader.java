/*
 * Loads a native library bundled inside the jar that holds this code. load opens that jar, asks
 * candidatePaths for platform-specific entry names, copies the first entry present to a temp file
 * with extractToTempFile, and passes that file to System.load. Any exception or error along the
 * way ends in false rather than propagating.
 */
package app.nativeload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class JarLibraryLoader implements NativeLoader {
    private final CodeSource codeSource;
    private final String libraryDirectory;

    public JarLibraryLoader() {
        // Defaults to the location holding this class and a top-level "lib" directory inside it.
        this(JarLibraryLoader.class.getProtectionDomain().getCodeSource(), "lib");
    }

    public JarLibraryLoader(CodeSource codeSource, String libraryDirectory) {

        this.codeSource = codeSource;
        this.libraryDirectory = libraryDirectory;
    }

    @Override
    public boolean load(String libraryName, boolean throwOnError) {
        try {
            PlatformInfo platformInfo = PlatformInfo.current();
            // If the code source location is not a jar file, for example a directory, this
            // constructor throws and load returns false.
            JarFile jarFile = new JarFile(new File(codeSource.getLocation().toURI()), throwOnError);
            try {
                // Candidates are tried in order; the first present entry decides the result, and
                // if System.load throws on it the remaining candidates are not tried.
                for (String libraryPath : candidatePaths(platformInfo, libraryName)) {
                    JarEntry libraryEntry = jarFile.getJarEntry(libraryPath);
                    if (libraryEntry == null) {
                        continue;
                    }
                    File tempFile = extractToTempFile(libraryName, jarFile.getInputStream(libraryEntry));
                    try {
                        System.load(tempFile.getAbsolutePath());
                    } finally {
                        // The temp file is removed once System.load returns or throws, and a failed
                        // delete is ignored.
                        tempFile.delete();
                    }
                    return true;
                }
            } finally {
                jarFile.close();
            }
        } catch (Throwable t) {
            // any failure means the library could not be loaded
        }
        // Reached when no candidate entry exists or anything above threw.
        return false;
    }

    private List<String> candidatePaths(PlatformInfo platformInfo, String libraryName) {
        List<String> paths = new ArrayList<String>();
        StringBuilder basePath = new StringBuilder();
        // With directory "lib", os linux and name "foo", this yields "lib/<arch>/linux/libfoo",
        // then ".so" is appended below.
        basePath.append(libraryDirectory).append("/").append(platformInfo.arch).append("/").append(platformInfo.os);
        basePath.append("/").append("lib").append(libraryName);

        // Any os value other than darwin, linux or freebsd adds no path, so load finds nothing and
        // returns false.
        switch (platformInfo.os) {
            case darwin:
                paths.add(basePath + ".dylib");
                paths.add(basePath + ".jnilib");
                break;
            case linux:
            case freebsd:
                paths.add(basePath + ".so");
                break;
        }

        return paths;
    }

    private static File extractToTempFile(String libraryName, InputStream resource) throws IOException {
        int byteCount;
        byte[] buffer = new byte[4096];

        // File.createTempFile needs a prefix of at least three characters, so a shorter library
        // name throws here and load returns false.
        final File tempFile = File.createTempFile(libraryName, "lib");
        final FileOutputStream tempStream = new FileOutputStream(tempFile);

        try {
            while ((byteCount = resource.read(buffer)) > 0) {
                tempStream.write(buffer, 0, byteCount);
            }
        } catch (IOException e) {
            // On a copy failure the partial file is removed before the exception is rethrown; both
            // streams are still closed in finally.
            tempFile.delete();
            throw e;
        } finally {
            tempStream.close();
            resource.close();
        }
        return tempFile;
    }
}
