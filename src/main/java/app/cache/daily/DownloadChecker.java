/*
 * Decides whether a book counts as fully downloaded for the logged-in user. It needs a download
 * record for that book and user, and at least as many .txt files in the book's directory as the
 * given chapter total.
 */
package app.cache.daily;

import com.selberen.library_database_douyue.greendao.BookDownloadDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;

import java.io.File;

import app.common.AppUtils;
import app.login.LoginCache;

public abstract class DownloadChecker {
    public static boolean isDownloadComplete(int totalChapters, String bookId) {
        boolean isRecordExist = false;
        try {
            final var daoSession = GreenDaoManager.Companion.getInstance();
            final var downloadDao = daoSession.getBookDownloadDBBeanDao();
            final var queryBuilder = downloadDao.queryBuilder();
            queryBuilder.where(BookDownloadDBBeanDao.Properties.BookId.eq(bookId));
            queryBuilder.where(BookDownloadDBBeanDao.Properties.UserId.eq(LoginCache.userId));
            final var list = queryBuilder.list();
            if (list.size() > 0) {
                isRecordExist = true;
            }
        } catch (Exception e) {
            // A failed query is only logged, and isRecordExist stays false, so the method returns
            // false.
            e.printStackTrace();
        }
        if (!isRecordExist) {
            return false;
        }
        // 判断文件夹里的TXT文件数量
        final var bookDir = AppUtils.getBookDir(bookId);
        int fileCount = 0;
        if (bookDir.exists() && bookDir.isDirectory()) {
            final var children = bookDir.listFiles();
            if (children != null) {
                for (File item : children) {
                    final var fileName = item.getName();
                    // The suffix match is case-sensitive, so a name ending in .TXT is not counted.
                    if (fileName.endsWith(".txt")) {
                        ++fileCount;
                    }
                }
            }
        }
        // With 12 chapters, 12 .txt files gives true and 11 gives false. A missing directory
        // leaves the count at 0, which passes only when totalChapters is 0 or less.
        return fileCount >= totalChapters;
    }
}
