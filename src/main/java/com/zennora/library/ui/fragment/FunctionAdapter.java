/*
 * Grid adapter for FunctionItem cells. Each cell is a centred TextView with the name above the
 * value, and a tap reports the view, position and item to the listener. updateItem redraws a
 * single cell after its item's value changes, finding the item by identity because FunctionItem
 * defines no equals.
 */
package com.zennora.library.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.library.bean.FunctionItem;

import java.util.ArrayList;
import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<FunctionItem> data = new ArrayList<>();
    /**
     * Must be set before any cell is tapped; the click lambda calls it without a check.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, FunctionItem data);
    }

    public FunctionAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FunctionItem> data) {
        // The list is stored as given and every cell is redrawn.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean updateItem(FunctionItem item) {
        // indexOf falls back to reference equality here, so only the same object that is in the
        // list is found.
        int index = data.indexOf(item);
        // Example: an item that is not in the current list returns false and redraws nothing.
        if (index < 0) {
            return false;
        }
        notifyItemChanged(index);
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 30, 0, 30);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FunctionItem item = data.get(position);
        ((TextView) holder.itemView).setText(item.name + "\n" + item.value);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, position, item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
