/*
 * Catalog-screen repository with no members of its own, relying entirely on BusinessRepository.
 */
package com.selberen.module_bookdetail.ui.activity.catalog;

import com.selberen.library_business.mvvm.BusinessRepository;

public final class BookCatalogRepository extends BusinessRepository {
    public static final int $stable = 0;
}
