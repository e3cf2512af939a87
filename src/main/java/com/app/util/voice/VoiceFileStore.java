/*
 * Builds the directory and per-user file paths for recorded voice messages, in a folder named
 * yyhlvoice under the app's root directory. The singleton constructor creates the folder once, and
 * buildFilePath and findExistingFile derive each user's file path from it.
 */
package com.app.util.voice;

import com.app.BCApplication;
import com.base.util.Logger;
import com.base.util.file.FileUtil;

import java.io.File;

public class VoiceFileStore {
    private static VoiceFileStore instance = null;
    /**
     * Static, yet filled by the constructor, so getDirPath works only after getInstance has run.
     */
    private static StringBuffer dirPath;

    private VoiceFileStore() {
        dirPath = new StringBuffer("");
        dirPath.append(FileUtil.getRootDir(BCApplication.getInstance()));
        dirPath.append(File.separator);
        dirPath.append("yyhlvoice");
        try {
            File dir = new File(dirPath.toString().trim());
            if (!dir.exists()) {
                // mkdir creates only the last level, so a missing root leaves the folder absent
                // without an exception.
                dir.mkdir();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    public static VoiceFileStore getInstance() {
        if (instance == null) {
            instance = new VoiceFileStore();
        }

        return instance;
    }

    public String getDirPath() {
        return dirPath.toString().trim();
    }

    /**
     * Returns the path only when the file already exists; otherwise, or on any exception, returns
     * null.
     */
    public String findExistingFile(String userId) {
        try {
            String filePath = buildFilePath(userId);
            File file = new File(filePath);
            if (file.exists()) {
                return filePath;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public String buildFilePath(String userId) {
        // For user "42" this gives "<dir>/42.amr".
        return (new StringBuffer("")).append(getDirPath()).append(File.separator).append(userId).append(this.getExtension()).toString().trim();
    }

    public String getExtension() {
        return ".amr";
    }
}
