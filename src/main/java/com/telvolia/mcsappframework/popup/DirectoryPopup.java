/*
 * Popup that lists DirectoryInfo entries in a ListView and reports the tapped entry to a listener.
 * The base constructor calls initViews, which builds a CommonAdapter over the shared items list,
 * and then bindListeners, which wires item clicks. The view passed as anchor becomes the popup's
 * content view and must contain id_list_dir. The listener can be set after construction, because
 * the click handler reads the field when a click happens.
 */
package com.telvolia.mcsappframework.popup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.widget.adapter.CommonAdapter;
import com.telvolia.mcsappframework.widget.adapter.ViewHolder;
import com.telvolia.mcsappframework.directory.DirectoryInfo;

import java.util.List;

public class DirectoryPopup extends BasePopupWindow<DirectoryInfo> {
    private ListView listView;

    public interface OnDirectorySelectedListener {
        void onDirectorySelected(DirectoryInfo dir);
    }

    private OnDirectorySelectedListener listener;

    public DirectoryPopup(int width, int height, List<DirectoryInfo> items, View anchor) {
        // Focusable is fixed to true. No options are passed, so applyOptions is never reached from
        // here.
        super(anchor, width, height, true, items);
    }

    @Override
    public void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The position indexes items directly, which holds because the adapter was
                    // built over this same list.
                    listener.onDirectorySelected(items.get(position));
                }
            }
        });
    }

    @Override
    protected void applyOptions(Object... options) {

    }

    @Override
    public void initViews() {
        listView = (ListView) findView(R.id.id_list_dir);
        // Runs during the base constructor, after items was assigned. Each row shows the directory
        // name, its cover image and the count followed by "张".
        CommonAdapter<DirectoryInfo> adapter = new CommonAdapter<DirectoryInfo>(context, items, R.layout.view_cameralist_dir_item) {
            @Override
            public void convert(ViewHolder holder, DirectoryInfo item) {
                holder.setText(R.id.id_dir_item_name, item.getName());
                holder.setImage(R.id.id_dir_item_image, item.getCover());
                holder.setText(R.id.id_dir_item_count, item.getCount() + "张");
            }
        };
        listView.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    public void setOnDirectorySelectedListener(OnDirectorySelectedListener listener) {
        this.listener = listener;
    }
}
