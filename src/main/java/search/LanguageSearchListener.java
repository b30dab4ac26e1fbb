package search;

import com.albevio.addtextphoto.ui.customview.MaterialSearchView;
import com.albevio.addtextphoto.ui.language.ChangeLanguageDialogFragment;

/** Filters the language list of its dialog by the search text. */
public final class LanguageSearchListener implements MaterialSearchView.SearchListener {
    public final ChangeLanguageDialogFragment owner;

    public LanguageSearchListener(ChangeLanguageDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        owner.adapter.getFilter().filter(newText);
        return true;
    }
}
