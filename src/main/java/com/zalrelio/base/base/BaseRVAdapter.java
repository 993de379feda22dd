/*
 * Turns a list into RecyclerView rows: onCreateViewHolder gets a binding from setBinding, runs
 * onCreateHolder on it once and wraps it in a Holder, and onBindViewHolder hands the holder's
 * binding, the item and its position to onBindHolder. The list is kept by reference, so
 * getItemCount follows its current size.
 */
package com.zalrelio.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * A list adapter whose rows are view bindings over the given list.
 */
public abstract class BaseRVAdapter<T, VB extends ViewBinding>
        extends RecyclerView.Adapter<BaseRVAdapter.Holder<VB>> {
    protected Context mContext;
    protected List<T> list;
    private OnItemClickListener onItemClick;

    public BaseRVAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list;
    }

    public abstract VB setBinding(LayoutInflater inflater, ViewGroup parent);

    public abstract void onBindHolder(VB adapterBinding, T item, int position);

    /**
     * Runs once per new holder, before it is bound, for setup that need not repeat per item; does
     * nothing by default.
     */
    public void onCreateHolder(VB adapterBinding) {
    }

    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public Holder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VB adapterBinding = setBinding(LayoutInflater.from(parent.getContext()), parent);
        onCreateHolder(adapterBinding);
        return new Holder<>(adapterBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder<VB> holder, int position) {
        onBindHolder(holder.binding, list.get(position), position);
        // The listener field is read at click time, so it may be set after rows are bound; with
        // none set, clicks do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                // The position is read at click time, not captured at bind, so a row that has
                // moved reports its current place.
                onItemClick.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class Holder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        final VB binding;

        Holder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
