/*
 * Supplies the rows of the toolbar's popup menu from HomeMenuListVo entries. It uses the same
 * icon_name_row layout and row_icon/row_name views as the drawer adapter, so both lists share one
 * row design.
 */
package com.melnenix.chankayniti.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnenix.chankayniti.R;
import com.melnenix.chankayniti.beans.HomeMenuListVo;

import java.util.List;

/**
 * HomeMenuListAdapter: the icon-and-name rows of the toolbar's popup menu.
 */
public class HomeMenuListAdapter extends ArrayAdapter<HomeMenuListVo> {

    public HomeMenuListAdapter(Context context, List<HomeMenuListVo> items) {
        super(context, R.layout.icon_name_row, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given. Both views are set on every call, so no icon
        // or text from an earlier position stays on a reused row.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.icon_name_row, parent, false);
        ((ImageView) row.findViewById(R.id.row_icon)).setImageResource(getItem(position).getMenuIcon());
        ((TextView) row.findViewById(R.id.row_name)).setText(getItem(position).getMenuName());
        return row;
    }
}
