/*
 * DownloadService posts this when any step of a download throws; it carries no data.
 */
package cz.norsavo.sizeidapp.event.download;

public class DownloadError {
}
