package com.selberen.module_splash.ui.activity.splash;

import com.selberen.library_business.mvvm.BusinessRepository;

/**
 * The splash calls (user info, client IP, system configuration) are the shared BusinessRepository
 * ones.
 */
public final class SplashRepository extends BusinessRepository {
}
