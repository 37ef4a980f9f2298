/*
 * Shows a growing list of MenuBean entries in a list widget, one text row per entry. addMenus
 * stores the first batch as a copy and appends later ones, refreshing the views each time.
 * getCount and getView read that list, and getView reuses recycled rows through a ViewHolder kept
 * in each row's tag.
 */
package com.tellelia.heikeng.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.bean.MenuBean;

import java.util.ArrayList;

public class MenuListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MenuBean> menus = null;
    private String label = null;

    public MenuListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null input changes nothing. The first batch is kept as a shallow ArrayList clone, so later
     * appends don't grow the caller's list; each later batch is appended in order.
     */
    public void addMenus(ArrayList<MenuBean> menus) {
        if (menus != null) {
            if (this.menus == null) {
                this.menus = (ArrayList<MenuBean>) menus.clone();
                this.notifyDataSetChanged();
            } else {
                this.menus.addAll(menus);
                this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        // Zero until the first non-null addMenus call, so no rows are drawn before data arrives.
        return menus == null ? 0 : menus.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the list offers no recycled row, and stores the holder in the new
        // row's tag so the lookup below works for both new and reused rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.menu_list_item, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        MenuBean tem = menus.get(position);
        holder.nameView.setText(tem.getName());

        // Both branches set a color, so a reused row never keeps the color of the entry it showed
        // before.
        if (tem.getChose()){
            holder.nameView.setTextColor(Color.parseColor("#333333"));
        }else {
            holder.nameView.setTextColor(Color.parseColor("#999999"));
        }

        return convertView;
    }

    public class ViewHolder {

        private TextView nameView;

        public ViewHolder(View convertView) {
            nameView = ((TextView) convertView.findViewById(R.id.tv_name));
        }
    }

}
