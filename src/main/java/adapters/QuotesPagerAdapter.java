/*
 * Supplies ViewPager2 pages from a list of GroupQuotes, creating one QuotesFragment per entry and
 * handing each fragment its group as a serializable argument in the fragment's Bundle.
 */
package adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.albevio.addtextphoto.data.db.entity.GroupQuotes;
import com.albevio.addtextphoto.ui.edit.QuotesActivity;
import com.albevio.addtextphoto.ui.edit.QuotesFragment;

import java.util.List;

public final class QuotesPagerAdapter extends FragmentStateAdapter {
    /**
     * The list is kept by reference, so the page count and each page's group are read from it at
     * call time.
     */
    public final List<GroupQuotes> quotes;

    public QuotesPagerAdapter(QuotesActivity quotesActivity, List<GroupQuotes> quotes) {
        super(quotesActivity);
        this.quotes = quotes;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position runs from 0 to getItemCount() - 1, so it stays in range while the list is
        // unchanged.
        GroupQuotes groupQuotes = quotes.get(position);

        QuotesFragment quotesFragment = new QuotesFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("com.albevio.addtextphotoEXTRA_QUOTES", groupQuotes);
        quotesFragment.setArguments(bundle);

        return quotesFragment;
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }
}
