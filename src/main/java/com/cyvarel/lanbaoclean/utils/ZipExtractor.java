/*
 * Extracts every entry of a zip file under a destination directory and returns the first file or
 * directory it created, or null on any failure. Each entry name is checked first, so its canonical
 * path must stay inside the destination. Names are re-decoded from ISO-8859-1 bytes to GB2312
 * before use. unzip does this for directories, and resolveFile does it per path segment for files,
 * also creating missing parent directories.
 */
package com.cyvarel.lanbaoclean.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor{
    public static File unzip(File sourceCompressedFile, File destDirectory){
        boolean success = true;
        File targetFile=null;
        try (ZipFile zipFile = new ZipFile(sourceCompressedFile)) {
            Enumeration<? extends ZipEntry> em =  zipFile.entries();

            byte[] buffer = new byte[1024];
            String destPath = destDirectory.getCanonicalPath() + File.separator;
            while(em.hasMoreElements()) {
                ZipEntry zipEntry = em.nextElement();
                // Rejecting an entry throws, which ends the whole extraction and makes the method
                // return null, with earlier entries left on disk.
                if (!new File(destDirectory, zipEntry.getName()).getCanonicalPath().startsWith(destPath))
                    throw new IOException("Entry is outside of the destination: " + zipEntry.getName());
                if(zipEntry.isDirectory()){
                    String name = zipEntry.getName();
                    String result =  destDirectory.getPath()+ File.separator+new String(name.getBytes("8859_1"), "GB2312");
                    File file = new File(result);
                    file.mkdirs();
                    // The first entry created in zip order, file or directory, becomes the return
                    // value.
                    if (targetFile==null)
                        targetFile=file;
                }else{
                    File dstFile =resolveFile(destDirectory.getPath(),zipEntry.getName());
                    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(dstFile));
                         BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(zipEntry))) {
                        int length = 0;
                        while((length = bis.read(buffer, 0, 1024)) != -1){
                            bos.write(buffer, 0, length);
                        }
                    }
                    if (targetFile==null)
                        targetFile=dstFile;
                }
            }
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }
        return  (success)?targetFile:null;
    }


    public static File resolveFile(String parent,String path) throws Exception{
        String[] paths = path.split("/");
        File parentFile = new File(parent);
        // For a name like a/b/c.txt, a and b become nested directories, created if missing, and
        // c.txt the file inside them; a name without a slash goes straight under parent.
        if(paths.length>1){
            for(int i=0;i<paths.length-1;i++){
                parentFile =  new File(parentFile,new String(paths[i].getBytes("8859_1"), "GB2312"));
            }
            if(!parentFile.exists()){
                parentFile.mkdirs();
            }
            return new File(parentFile,new String(paths[paths.length-1].getBytes("8859_1"), "GB2312"));
        }else{
            return new File(parentFile,new String(path.getBytes("8859_1"), "GB2312"));
        }
    }
}
