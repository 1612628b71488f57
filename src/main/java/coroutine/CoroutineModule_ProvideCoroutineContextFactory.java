package coroutine;

import dagger.internal.Preconditions;
import kotlin.coroutines.CoroutineContext;

/**
 * Provides the context the repositories run their requests in.
 */
public final class CoroutineModule_ProvideCoroutineContextFactory {
  public static CoroutineContext provideCoroutineContext(CoroutineContextProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCoroutineContext());
  }
}
