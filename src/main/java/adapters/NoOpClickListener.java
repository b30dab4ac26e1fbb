/*
 * Click listener whose onClick does nothing with the clicked view.
 */
package adapters;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {

    }
}
