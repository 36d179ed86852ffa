package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.check.Preconditions;

public final class ActivityVipRechargeBinding extends app.platform.ActivityVipRechargeBinding {
    @Override
    public final Random createRandom() {
        // The caller's own ThreadLocalRandom is returned, so it should not be handed to other
        // threads.
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Preconditions.checkNotNullValue(random, "current()");
        return random;
    }
}
