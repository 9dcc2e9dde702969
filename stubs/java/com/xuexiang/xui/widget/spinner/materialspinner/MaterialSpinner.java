// A small working replacement of XUI's MaterialSpinner for this app: a text field showing the
// selected item; a tap opens the item list, and picking one selects it and tells the listener.
package com.xuexiang.xui.widget.spinner.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * XUI's own attributes in attrs are ignored here; XUI's MaterialSpinner reads its styled
     * attributes from them.
     */
    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showList());
    }

    @SafeVarargs
    public final <T> void setItems(T... list) {
        setItems(Arrays.asList(list));
    }

    public <T> void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        selectedIndex = 0;
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Selects the item equal to {@code item}; one not in the list changes nothing. */
    public void setSelectedItem(Object item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            selectedIndex = index;
            setText(String.valueOf(item));
        }
    }

    public Object getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void showList() {
        if (items.isEmpty()) return;
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            selectedIndex = position;
            setText(String.valueOf(items.get(position)));
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, position, id, items.get(position));
        });
        popup.show();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }
}
