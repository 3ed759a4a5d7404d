/*
 * Event that DownloadService posts with the file it has finished writing.
 */
package cz.norsavo.sizeidapp.event.download;

import java.io.File;

public class DownloadSuccess {

    private File file;

    public DownloadSuccess(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
