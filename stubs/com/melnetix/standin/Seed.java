// Stand-in for the data the app's backend and the chains' nodes hold: reads the seed files (seed/*.json) of the stand-in server.
package com.melnetix.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The seed files sit beside this class in stubs/com/melnetix/standin/seed. They are read from the
 * directory named by the system property melnetix.standin.seed, else from that folder under the
 * working directory or one of its parents, else from the class path.
 */
public final class Seed {

    public static final String SEED_DIR_PROPERTY = "melnetix.standin.seed";

    private static final String RELATIVE_DIR = "stubs/com/melnetix/standin/seed";

    private Seed() {
    }

    public static JsonObject read(String name) {
        try (Reader reader = open(name)) {
            if (reader == null) {
                throw new IllegalStateException("seed " + name + " not found: set " + SEED_DIR_PROPERTY
                        + " or run under the project's directory");
            }
            JsonElement element = new JsonParser().parse(reader);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed " + name + ": " + e.getMessage(), e);
        }
    }

    private static Reader open(String name) throws IOException {
        String dir = System.getProperty(SEED_DIR_PROPERTY);
        if (dir != null && new File(dir, name).isFile()) {
            return Files.newBufferedReader(new File(dir, name).toPath(), StandardCharsets.UTF_8);
        }
        File base = new File(System.getProperty("user.dir", ".")).getAbsoluteFile();
        while (base != null) {
            File file = new File(new File(base, RELATIVE_DIR), name);
            if (file.isFile()) {
                return Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8);
            }
            base = base.getParentFile();
        }
        InputStream in = Seed.class.getResourceAsStream("seed/" + name);
        return in == null ? null : new InputStreamReader(in, StandardCharsets.UTF_8);
    }
}
