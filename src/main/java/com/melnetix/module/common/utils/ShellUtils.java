package com.melnetix.module.common.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs a command in a shell of the device.
 */
public class ShellUtils {

    public static class CommandResult {
        /** The shell's exit code; -1 when it could not be run. */
        public int result;
        /** What the command wrote to standard output, lines joined by '\n'; null when nothing. */
        public String output;
        /** What it wrote to standard error; null when nothing. */
        public String error;

        CommandResult(int result, String output, String error) {
            this.result = result;
            this.output = output;
            this.error = error;
        }
    }

    /**
     * @param isRoot run through "su" instead of "sh"
     */
    public static CommandResult execCommand(String command, boolean isRoot) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            try (DataOutputStream os = new DataOutputStream(process.getOutputStream())) {
                os.write(command.getBytes(StandardCharsets.UTF_8));
                os.writeBytes("\nexit\n");
                os.flush();
            }
            String output = read(new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)));
            String error = read(new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8)));
            int result = process.waitFor();
            return new CommandResult(result, output, error);
        } catch (IOException e) {
            return new CommandResult(-1, null, e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new CommandResult(-1, null, e.getMessage());
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private static String read(BufferedReader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(line);
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
