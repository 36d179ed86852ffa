/*
 * Looks up stored book details for a list of book ids through the shared GreenDAO manager, running
 * one query per id. It returns one bean per requested id, in the requested order, and fills any
 * gap with a new bean that carries only the id.
 */
package app.cache.daily;

import com.selberen.library_database_douyue.bean.BookDetailDBBean;
import com.selberen.library_database_douyue.greendao.BookDetailDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;


import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.Property;

public abstract class BookDetailCache {
    public static List<BookDetailDBBean> getBookDetails(ArrayList<String> bookIds) {
        // An empty id list returns a fresh empty list without touching the database.
        if (bookIds.size() == 0) {
            return new ArrayList();
        }
        AbstractDao bookDetailDBBeanDao = GreenDaoManager.Companion.getInstance().getBookDetailDBBeanDao();
        Property properties = BookDetailDBBeanDao.Properties.BookId;

        // keeps the results in the order of the given ids
        ArrayList arrayList = new ArrayList();
        int size = bookIds.size();
        for (int i = 0; i < size; i++) {
            String bookId = bookIds.get(i);
            QueryBuilder queryBuilder = bookDetailDBBeanDao.queryBuilder();
            // Each id gets its own query, so n ids cost n database round trips.
            queryBuilder.where(properties.eq(bookId));
            List<BookDetailDBBean> found = queryBuilder.list();
            // If several rows share an id, only the first is used. A missing row yields a
            // placeholder that is not inserted, so the result size always equals bookIds.size():
            // three ids give three beans.
            BookDetailDBBean bean = found.size() > 0 ? found.get(0) : null;
            if (bean == null) {
                bean = new BookDetailDBBean();
                bean.setBookId(bookId);
            }
            arrayList.add(bean);
        }
        return arrayList;
    }
}
