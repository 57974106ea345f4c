/*
 * Mutable record for one row of the chapter list: a file path passed to the PDF screen, a display
 * name shown as the row text, and a boolean flag, each with a plain getter and setter.
 */
package com.veldanex.class11biology.providers.Book;

import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class Chapter {

    String filePath;
    String fileDisplayName;
    /**
     * The activity sets this true for the first two chapters only.
     */
    boolean chkAhead;

    public Chapter(String filePath, String fileDisplayName, boolean chkAhead) {
        this.filePath = filePath;
        this.fileDisplayName = fileDisplayName;
       this.chkAhead = chkAhead;

    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileDisplayName() {
        return fileDisplayName;
    }

    public void setFileDisplayName(String fileDisplayName) {
        this.fileDisplayName = fileDisplayName;
    }

    public boolean isChkAhead() {
        return chkAhead;
    }

    public void setChkAhead(boolean chkAhead) {
        this.chkAhead = chkAhead;
    }
}
