/*
 * Declares nothing beyond an empty public constructor, so every call this repository serves is
 * inherited unchanged from BusinessRepository.
 */
package com.selberen.module_bookreader.ui.fragment.slide;

import com.selberen.library_business.mvvm.BusinessRepository;

/**
 * The side panel's repository: the shared calls of BusinessRepository (add to the shelf).
 */
public final class BookReadSlideRepository extends BusinessRepository {

    public BookReadSlideRepository() {
    }
}
