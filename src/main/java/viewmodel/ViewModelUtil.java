/*
 * Creates LoaderManagerImpl instances tied to a lifecycle owner's ViewModelStore, and declares the
 * callbacks a loader user supplies.
 */
package viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.content.Loader;

public abstract class ViewModelUtil {

	@NonNull
	public static LoaderManagerImpl create(@NonNull LifecycleOwner lifecycleOwner) {
		// The owner must also be a ViewModelStoreOwner, or this cast throws ClassCastException.
		return new LoaderManagerImpl(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
	}

	/**
	 * onCreateLoader must return a non-null Loader for the given id.
	 */
	public interface LoaderCallbacks<D> {
		@NonNull
		Loader<D> onCreateLoader(int id, Bundle args);

		void onLoadFinished(@NonNull Loader<D> loader, D data);

		void onLoaderReset(@NonNull Loader<D> loader);
	}
}
