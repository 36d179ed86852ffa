package app.mine.userinfo;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import provider.ContextSource;

public final class ContextHolder implements ContextSource {
  public final Context context;

  /**
   * Rejects null at construction, so context is never null.
   */
  public ContextHolder(Context context) {
      Intrinsics.checkNotNull(context, "mContext");
      this.context = context;
  }
}
