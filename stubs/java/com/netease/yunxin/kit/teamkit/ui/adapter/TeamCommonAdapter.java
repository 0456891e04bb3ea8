// Stand-in for the NetEase team UI kit's TeamCommonAdapter: a RecyclerView adapter whose rows are a ViewBinding class, inflated reflectively.
package com.netease.yunxin.kit.teamkit.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class TeamCommonAdapter<T, R extends ViewBinding> extends RecyclerView.Adapter<TeamCommonAdapter.Holder<R>> {
    protected final Context context;
    protected final Class<R> viewBinding;
    protected final List<T> dataSource = new ArrayList<>();

    public TeamCommonAdapter(Context context, Class<R> viewBinding) { this.context = context; this.viewBinding = viewBinding; }

    public abstract void onBindViewHolder(R binding, int position, T data, int bindingAdapterPosition);

    public void setDataList(List<T> list) {
        dataSource.clear();
        if (list != null) dataSource.addAll(list);
        notifyDataSetChanged();
    }

    /** Replaces the rows that the given items stand for (team members by account id). */
    public void updateData(List<T> list) {
        if (list == null) return;
        for (T item : list) {
            for (int i = 0; i < dataSource.size(); i++) {
                if (key(dataSource.get(i)).equals(key(item))) { dataSource.set(i, item); notifyItemChanged(i); break; }
            }
        }
    }

    /** Removes the rows of these account ids. */
    public void removeData(List<String> accountList) {
        if (accountList == null) return;
        for (int i = dataSource.size() - 1; i >= 0; i--) {
            if (accountList.contains(key(dataSource.get(i)))) { dataSource.remove(i); notifyItemRemoved(i); }
        }
    }

    private static Object key(Object item) { return item instanceof TeamMemberWithUserInfo ? ((TeamMemberWithUserInfo) item).getAccountId() : Objects.toString(item); }

    @Override public int getItemCount() { return dataSource.size(); }

    @Override
    @SuppressWarnings("unchecked")
    public Holder<R> onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            R binding = (R) viewBinding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            return new Holder<>(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + viewBinding, e);
        }
    }

    @Override
    public void onBindViewHolder(Holder<R> holder, int position) {
        onBindViewHolder(holder.binding, position, dataSource.get(position), holder.getBindingAdapterPosition());
    }

    public static class Holder<R extends ViewBinding> extends RecyclerView.ViewHolder {
        public final R binding;

        public Holder(R binding) { super(binding.getRoot()); this.binding = binding; }
    }
}
