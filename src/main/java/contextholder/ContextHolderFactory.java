/*
 * A provider that builds a new ContextHolder on each zza call, taking the Context from the wrapped
 * provider every time.
 */
package contextholder;

import android.content.Context;

import com.google.android.play.core.assetpacks.a3_2;
import com.google.android.play.core.internal.s_2;

/** Factory for {@link ContextHolder}. */
public final class ContextHolderFactory implements s_2 {

  public final s_2 contextProvider;

  public ContextHolderFactory(a3_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object zza() {
    // The wrapped provider's result is cast to Context, so it must return one.
    Context context = (Context) contextProvider.zza();
    return new ContextHolder(context);
  }
}
