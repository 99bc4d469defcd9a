package app.process;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

import util.Checks;

public final class ProcessName {
    @Nullable
    public static String processName;
    public static int processId;

    // Reads the current process name from /proc/<pid>/cmdline and caches it.
    public static String getProcessName() {
        // The name is cached after the first successful read. A failed read stores null, so the
        // next call tries again.
        if (processName == null) {
            // Zero means the pid is not yet known; a preset positive value is used as is.
            if (processId == 0) {
                processId = android.os.Process.myPid();
            }

            String result = null;

            if (processId > 0) {

                // For example, pid 1234 gives "/proc/1234/cmdline".
                String pid = new StringBuilder(25).append("/proc/").append(processId).append("/cmdline").toString();
                BufferedReader input = null;
                try {
                    // Disk reads are allowed only while opening the file; the previous policy is
                    // restored right after the open.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        input = new BufferedReader(new FileReader(pid));
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    String line = input.readLine();
                    Checks.checkNotNull(line);
                    // trim() also strips the trailing NUL separators that cmdline contains.
                    result = line.trim();
                } catch (IOException ignored) {
                } finally {
                    IoUtils.closeQuietly(input);
                }
            }
            processName = result;
        }

        return processName;
    }


}
