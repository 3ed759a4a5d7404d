package cz.norsavo.sizeidapp.controler.basic;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class FileControler {

    /**
     * Extracts every entry of the zip into destination, using password for an encrypted zip.
     */
    public static void unzipFile(String zip, String destination, String password) throws ZipException {
        ZipFile zipFile = new ZipFile(zip);
        if (zipFile.isEncrypted()) {
            zipFile.setPassword(password);
        }
        zipFile.extractAll(destination);
    }
}
