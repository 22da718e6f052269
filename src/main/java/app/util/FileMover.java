/*
 * Moves a file into dir by copying its bytes over file channels into a new file with the same
 * name, then deleting the source. A file of that name already in dir is overwritten, because
 * FileOutputStream truncates it. If opening or copying throws, the source stays and the exception
 * reaches the caller after the finally block closes whichever channels were opened.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileMover {
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
            inputChannel = new FileInputStream(file).getChannel();
            long size = inputChannel.size();
            // transferTo may copy fewer bytes than asked, so it repeats until the whole file is in.
            for (long done = 0; done < size; ) {
                done += inputChannel.transferTo(done, size - done, outputChannel);
            }
            inputChannel.close();
            file.delete();
        } finally {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }
}
