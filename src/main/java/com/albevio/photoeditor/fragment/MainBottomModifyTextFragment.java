/*
 * Bottom text-editing toolbar that routes each tool tap through one onClick switch keyed on view
 * ID. A tap either launches the text input activity, opens a dialog on the child fragment manager,
 * or opens a detail panel through the shared FragmentNavigator; all but the color-word tap log an
 * event first. Detail panels are looked up by a string tag, and when one is already registered,
 * showExisting is called instead of adding a second one. Before a new panel is added or the input
 * activity starts, the navigator's back stack is popped until its count is one.
 */
package com.albevio.photoeditor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import app.base.BaseFragment;
import app.ui.callback.ShadowTextOptionsFragment;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.edit.TextInputActivity;
import com.albevio.photoeditor.fragment.font.MainDetailFontTextFragment;
import editor.EditorSessionHolder;
import navigation.FragmentNavigator;

public class MainBottomModifyTextFragment extends BaseFragment{
    @Override
    public final int getLayoutId() {
        return R.layout.layout_main_bottom_modify_text;
    }

    @Override
    public final void initViews(View view) {
        EditorSessionHolder.getInstance().getCurrentItem();
    }

    /**
     * Single handler for all tool views. The binding class gives each view its own debounced
     * listener, and each of those calls this method with the clicked view.
     */
    @OnClick
    public void onClick(View view) {
        // Every case returns, so nothing falls through, and an ID not listed here reaches the
        // default branch and is ignored.
        switch (view.getId()) {
            case R.id.layout_add_text:
                logEvent("TEXT_EDIT_ADD_MORE");
                // Pops entries until the stack count reports one, so no detail panel is left above
                // the bottom entry when the input activity starts.
                while (FragmentNavigator.getInstance().manager.getBackStackCount() > 1) {
                    FragmentNavigator.getInstance().manager.popBackStack();
                }
                // Request code 30 marks a new text, and the edit branch uses 40, so the two
                // results can be told apart when they come back to the activity.
                getActivity().startActivityForResult(new Intent(getActivity(), TextInputActivity.class), 30);
                return;
            case R.id.layout_align_text:
                logEvent("TEXT_EDIT_ALIGN_TEXT");
                // The tag lookup keeps one instance per panel. When the tag is found, showExisting
                // runs and the back stack is left as it is. Only a missing tag trims the stack to
                // one entry and adds a fresh fragment under that tag. The border, color,
                // decoration, regular, shadow, size and stroke cases repeat this pattern.
                if (FragmentNavigator.getInstance().manager.findFragment("MAIN_DETAIL_ALIGN_TEXT_FRAGMENT") == null) {
                    while (FragmentNavigator.getInstance().manager.getBackStackCount() > 1) {
                        FragmentNavigator.getInstance().manager.popBackStack();
                    }
                    // Trimming comes before addFragment, so the new panel is pushed onto the
                    // single remaining entry.
                    FragmentNavigator.getInstance().addFragment(new MainDetailAlignTextFragment(), "MAIN_DETAIL_ALIGN_TEXT_FRAGMENT");
                    return;
                }
                FragmentNavigator.getInstance().showExisting();
                return;
            case R.id.layout_border_text:
                logEvent("TEXT_EDIT_BORDER_TEXT");
                if (FragmentNavigator.getInstance().manager.findFragment("MAIN_DETAIL_BORDER_TEXT_FRAGMENT") == null) {
                    while (FragmentNavigator.getInstance().manager.getBackStackCount() > 1) {
                        FragmentNavigator.getInstance().manager.popBackStack();
                    }
                    FragmentNavigator.getInstance().addFragment(new MainDetailBorderTextFragment(), "MAIN_DETAIL_BORDER_TEXT_FRAGMENT");
                    return;
                }
                FragmentNavigator.getInstance().showExisting();
                return;
            case R.id.layout_color_text:
                logEvent("TEXT_EDIT_COLOR_TEXT");
                if (FragmentNavigator.getInstance().manager.findFragment("MAIN_DETAIL_COLOR_TEXT_FRAGMENT") == null) {
                    while (FragmentNavigator.getInstance().manager.getBackStackCount() > 1) {
                        FragmentNavigator.getInstance().manager.popBackStack();
                    }
                    FragmentNavigator.getInstance().addFragment(new MainDetailColorTextFragment(), "MAIN_DETAIL_COLOR_TEXT_FRAGMENT");
                    return;
                }
                FragmentNavigator.getInstance().showExisting();
                return;
            case R.id.layout_color_word:
                // No event is logged here, and the dialog goes on the child fragment manager, so
                // the navigator's back stack is not trimmed.
                new MainColorWordDialogFragment().show(getChildFragmentManager(), "MainColorWordDialogFragment");
                return;
            case R.id.layout_decoration_text:
                logEvent("TEXT_EDIT_DECORATION_TEXT");
                if (FragmentNavigator.getInstance().manager.findFragment("MAIN_DETAIL_DECORATION_TEXT_FRAGMENT") == null) {
                    while (FragmentNavigator.getInstance().manager.getBackStackCount() > 1) {
                        FragmentNavigator.getInstance().manager.popBackStack();
                    }
                    FragmentNavigator.getInstance().addFragment(new MainDetailDecorationTextFragment(), "MAIN_DETAIL_DECORATION_TEXT_FRAGMENT");
                    return;
                }
                FragmentNavigator.getInstance().showExisting();
                return;
            case R.id.layout_edit_text:
                logEvent("TEXT_EDIT_EDIT_CURENT_TEXT");
                while (FragmentNavigator.getInstance().manager.getBackStackCount() > 1) {
                    FragmentNavigator.getInstance().manager.popBackStack();
                }
                // Seeds the input screen with the current item's text under "text" and its fill
                // color under KEY_INTEGER_COLOR. getCurrentItem is read twice and must return an
                // item, or this branch throws.
                Bundle bundle = new Bundle();
                bundle.putString("text", EditorSessionHolder.getInstance().getCurrentItem().text);
                bundle.putInt("KEY_INTEGER_COLOR", EditorSessionHolder.getInstance().getCurrentItem().fillColor);
                Intent intent = new Intent(getActivity(), TextInputActivity.class);
                intent.putExtras(bundle);
                // Request code 40 separates this edit result from the add result, which uses 30.
                getActivity().startActivityForResult(intent, 40);
                return;
            case R.id.layout_font_text:
                logEvent("TEXT_EDIT_FONT_TEXT");
                // As in the color-word case, the font picker is a dialog on the child fragment
                // manager and leaves the navigator's back stack untouched.
                new MainDetailFontTextFragment().show(getChildFragmentManager(), "MainDetailFontTextFragment");
                return;
            case R.id.layout_regular_text:
                logEvent("TEXT_EDIT_REGULAR_TEXT");
                if (FragmentNavigator.getInstance().manager.findFragment("MAIN_DETAIL_REGULAR_TEXT_FRAGMENT") == null) {
                    while (FragmentNavigator.getInstance().manager.getBackStackCount() > 1) {
                        FragmentNavigator.getInstance().manager.popBackStack();
                    }
                    FragmentNavigator.getInstance().addFragment(new MainDetailRegularTextFragment(), "MAIN_DETAIL_REGULAR_TEXT_FRAGMENT");
                    return;
                }
                FragmentNavigator.getInstance().showExisting();
                return;
            case R.id.layout_shadow_text:
                logEvent("TEXT_EDIT_SHADOW_TEXT");
                if (FragmentNavigator.getInstance().manager.findFragment("MAIN_DETAIL_SHADOW_TEXT_FRAGMENT") == null) {
                    while (FragmentNavigator.getInstance().manager.getBackStackCount() > 1) {
                        FragmentNavigator.getInstance().manager.popBackStack();
                    }
                    FragmentNavigator.getInstance().addFragment(new MainDetailShadowTextFragment(), "MAIN_DETAIL_SHADOW_TEXT_FRAGMENT");
                    return;
                }
                FragmentNavigator.getInstance().showExisting();
                return;
            case R.id.layout_size_text:
                logEvent("TEXT_EDIT_SIZE_TEXT");
                if (FragmentNavigator.getInstance().manager.findFragment("MAIN_DETAIL_SIZE_TEXT_FRAGMENT") == null) {
                    while (FragmentNavigator.getInstance().manager.getBackStackCount() > 1) {
                        FragmentNavigator.getInstance().manager.popBackStack();
                    }
                    FragmentNavigator.getInstance().addFragment(new MainDetailSizeTextFragment(), "MAIN_DETAIL_SIZE_TEXT_FRAGMENT");
                    return;
                }
                FragmentNavigator.getInstance().showExisting();
                return;
            case R.id.layout_stroke_text:
                logEvent("TEXT_EDIT_STROKE_TEXT");
                if (FragmentNavigator.getInstance().manager.findFragment("MAIN_DETAIL_STROKE_TEXT_FRAGMENT") == null) {
                    while (FragmentNavigator.getInstance().manager.getBackStackCount() > 1) {
                        FragmentNavigator.getInstance().manager.popBackStack();
                    }
                    // The stroke tag is registered with a ShadowTextOptionsFragment instance.
                    // Later stroke taps find it by this tag and call showExisting instead.
                    FragmentNavigator.getInstance().addFragment(new ShadowTextOptionsFragment(), "MAIN_DETAIL_STROKE_TEXT_FRAGMENT");
                    return;
                }
                FragmentNavigator.getInstance().showExisting();
                return;
            default:
                return;
        }
    }
}
