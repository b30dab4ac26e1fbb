/*
 * Builds pools that reuse objects and make new ones from a factory when empty. create wraps a g_2
 * of the given size with a resetter that does nothing. FactoryPool.acquire takes from the inner
 * pool or falls back to the factory, and release resets the object and hands it back. For objects
 * that implement Poolable, the isInPool flag is false after acquire and true after release.
 */
package pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools.Pool;
import androidx.core.util.g_2;

public final class Pools {
	/**
	 * A shared, stateless resetter used by create, so released objects go back unchanged.
	 */
	public static final Resetter<Object> NO_OP_RESETTER =
			new Resetter<Object>() {
				@Override
				public void reset(@NonNull Object object) {
					// Do nothing.
				}
			};

	@NonNull
	public static FactoryPool create(int maxPoolSize, @NonNull Factory factory) {
		g_2 pool = new g_2<>(maxPoolSize);
		Resetter resetter = NO_OP_RESETTER;
		return new FactoryPool(pool, factory, resetter);
	}

	public interface Factory<T> {
		/** Creates a new instance. */
		T newInstance();
	}

	public interface Resetter<T> {
		/** Reset the given object to be re-used later. */
		void reset(@NonNull T object);
	}

	public interface Poolable {
		@NonNull
		PoolStates.PoolState getState();
	}

	public final static class FactoryPool<T> implements Pool<T> {
		public final Pool<T> pool;
		public final Factory<T> factory;
		public final Resetter<T> resetter;

		public FactoryPool(@NonNull g_2 pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
			this.pool = pool;
			this.factory = factory;
			this.resetter = resetter;
		}

		@Override
		public T acquire() {
			// Null means the inner pool had nothing stored, so a new instance is created instead.
			T result = pool.acquire();
			if (result == null) {
				result = factory.newInstance();
				// Creation is logged only when verbose logging is on for the FactoryPools tag.
				if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
					Log.v("FactoryPools", "Created new " + result.getClass());
				}
			}
			if (result instanceof Poolable) {
				((Poolable) result).getState().isInPool = false;
			}
			return result;
		}

		@Override
		public boolean release(@NonNull T instance) {
			// The flag is set before the reset and before the inner release, so it reads true even
			// if the inner pool declines the instance and release returns false.
			if (instance instanceof Poolable) {
				((Poolable) instance).getState().isInPool = true;
			}
			resetter.reset(instance);
			return pool.release(instance);
		}
	}
}
