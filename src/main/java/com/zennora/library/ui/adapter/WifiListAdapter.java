/*
 * RecyclerView adapter for scanned networks. Each row is a padded TextView showing the SSID, and a
 * tap passes that row's ScanResult to the listener. setData swaps the whole list and redraws every
 * row, and release detaches the adapter from the view it was given.
 */
package com.zennora.library.ui.adapter;

import android.net.wifi.ScanResult;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnItemClickListener listener;
    /**
     * Held so that setData can scroll it and release can detach from it; it should be the view
     * this adapter is set on.
     */
    public RecyclerView recyclerView;
    public List<ScanResult> data = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(ScanResult result);
    }

    public WifiListAdapter(OnItemClickListener listener, RecyclerView recyclerView) {
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    // A fresh fill (isNeedScan) starts the list from its top.
    public void setData(List<ScanResult> list, boolean isNeedScan) {
        // The caller's list is stored as it is, not copied, so later changes to it show up on the
        // next bind.
        data = list;
        notifyDataSetChanged();
        if (isNeedScan) {
            recyclerView.scrollToPosition(0);
        }
    }

    public void release() {
        recyclerView.setAdapter(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(40, 30, 40, 30);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScanResult result = data.get(position);
        ((TextView) holder.itemView).setText(result.SSID);
        // The result is captured at bind time, so a tap reports the network the row showed when it
        // was bound. The listener is read when the tap happens.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(result));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
