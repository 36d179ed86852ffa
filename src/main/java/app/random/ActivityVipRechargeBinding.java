/*
 * Supplies the random generator: it returns the calling thread's ThreadLocalRandom instead of
 * creating a new Random.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityVipRechargeBinding extends app.platform.ActivityVipRechargeBinding {
    @Override
    public final Random createRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current()");
        return random;
    }
}
