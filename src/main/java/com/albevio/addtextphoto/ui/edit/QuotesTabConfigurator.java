/*
 * Serves two unrelated callbacks from one holder of two untyped values, owner and payload, whose
 * real types decide which callback may be used. As a TabLayoutMediator strategy it labels each
 * quotes tab with its group's event name. As an RxJava Consumer it logs, dismisses a dialog and
 * calls the listener's onSuccess.
 */
package com.albevio.addtextphoto.ui.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupQuotes;
import com.albevio.addtextphoto.utils.DebugLog;

import io.reactivex.functions.Consumer;
import listener.FontDownloadListener;

import java.util.List;

/**
 * Builds the custom view of a quotes tab, and closes the download dialog once a download has finished.
 */
public final class QuotesTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy, Consumer
{
    /**
     * Cast to QuotesActivity by onConfigureTab and to MaterialDialog by accept, so an instance
     * works only with the method that matches what it was built with; the other method throws
     * ClassCastException.
     */
    public final Object owner;

    /**
     * For onConfigureTab, a List of GroupQuotes; for accept, a FontDownloadListener that may be
     * null.
     */
    public final Object payload;

    public QuotesTabConfigurator(Object owner, Object payload)
    {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position)
    {
        QuotesActivity activity = (QuotesActivity) owner;
        List groups = (List) payload;
        int index = QuotesActivity.DEFAULT_INDEX;
        View viewTab = LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
        TextView textView = viewTab.findViewById(R.id.tv_custom);
        // The position indexes the group list directly, so the list needs an entry for every tab;
        // a group whose event name is Sale is labelled #Sale.
        textView.setText("#".concat(((GroupQuotes) groups.get(position)).getEventName()));
        tab.setCustomView(textView);
        TabLayout.TabView tabView = tab.view;
        // tab.view may be null, so the redraw happens only when a view exists.
        if (tabView != null)
        {
            tabView.invalidate();
        }
    }

    @Override
    public final void accept(Object result)
    {
        MaterialDialog materialDialog = (MaterialDialog) owner;
        FontDownloadListener fontDownloadListener = (FontDownloadListener) payload;
        // The cast runs before the dismiss, so a non-Boolean result throws and the dialog stays
        // open. The value itself is not consulted: the dialog is dismissed and onSuccess runs
        // whether it is true or false.
        Boolean success_download = (Boolean) result;
        DebugLog.log("DownloadDialog", 0);
        materialDialog.dismiss();
        if (fontDownloadListener != null)
        {
            fontDownloadListener.onSuccess();
        }
    }
}
