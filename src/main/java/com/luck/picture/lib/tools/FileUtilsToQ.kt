package com.luck.picture.lib.tools

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class FileUtilsToQ {
    /**
     * On Android Q and later, copies the content at path into the cache dir and returns the copy's
     * absolute path. Returns null if the source can't be opened or the copy fails.
     */
    companion object {
        /**
         * 根据常规地址获取实际文件路径
         */
        fun getRealPath(context: Context, path: String): String? {
            //如果版本小于Android Q，不做处理
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return path
            }
            //转换为Uri
            val uri = Uri.parse(path)
            var pFD: ParcelFileDescriptor? = null
            // The copy is named after the last path segment, so two paths ending in the same name
            // overwrite one cache file.
            try {
                //打开文件获取文件描述符
                pFD = context.contentResolver.openFile(uri, "r", null)
                //获取文件描述
                val fd = pFD!!.fileDescriptor
                // The file is copied in 4 KB pieces, so a long video is never held in memory whole.
                val fis = FileInputStream(fd)
                //以"/"为分隔符，获取文件名
                val fileNames = path.split("/")
                if (fileNames.isEmpty()) {
                    return path
                }
                //获取缓存文件夹
                val cacheFolder = context.cacheDir
                //创建缓存文件
                val file = File(cacheFolder, fileNames[fileNames.size - 1])
                //读取文件，写入缓存文件
                val writeSu = writeFile(file, fis)
                //写入缓存文件成功，返回文件路径，否则返回null
                return if (writeSu) file.absolutePath else null
            } catch (ex: FileNotFoundException) {
                //未找到文件，返回null
                return null
            } catch (ex: IOException) {
                return null
            } finally {
                // Runs on every exit, including the early returns. Close errors are only logged.
                try {
                    //关闭流
                    pFD?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 将输入流写出到文件
         */
        private fun writeFile(file: File, inputStream: InputStream): Boolean {
            var bos: BufferedOutputStream? = null
            // A failure in the read, the write or the close reports false, and getRealPath then
            // returns null.
            try {
                bos = BufferedOutputStream(FileOutputStream(file))
                readBinaryStream(inputStream, bos)
                bos.flush()
            } catch (e: Exception) {
                return false
            } finally {
                try {
                    bos?.close()
                } catch (e: Exception) {
                    return false
                }

            }
            return true
        }

        /**
         * 通过输入流读取字节
         * @param inputStream 输入流
         * @param bos 写出的流
         */
        private fun readBinaryStream(inputStream: InputStream, bos: OutputStream) {
            try {
                // Reading loops until -1.
                val buffer = ByteArray(1024 * 4)
                var len = 0
                len = inputStream.read(buffer)
                while (len >= 0) {
                    bos.write(buffer, 0, len)
                    len = inputStream.read(buffer)
                }
            } catch (e: IOException) {
                // A read error is logged and passed on to the caller.
                e.printStackTrace()
                throw e
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
