/*
 * Stand-in for Groupie's view binding view holder (com.github.lisawray.groupie:groupie-viewbinding),
 * which no registry here serves: a RecyclerView view holder that keeps its item's binding.
 * Called members only.
 */
package com.xwray.groupie.viewbinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Groupie's extends com.xwray.groupie.GroupieViewHolder; this one extends RecyclerView.ViewHolder
 * directly.
 */
public class GroupieViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
