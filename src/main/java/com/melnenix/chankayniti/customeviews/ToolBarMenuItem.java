/*
 * Shows a three-dot icon in a toolbar that, when tapped, opens a popup list of two fixed entries
 * and reports the chosen entry's name to a listener. init builds the icon layout once and makes it
 * the only child; a tap toggles isIconified through onActionViewExpanded or onActionViewCollapsed,
 * and updateVisibility then builds and shows a fresh popup or dismisses the current one. The
 * popup's dismiss listener resets isIconified, so a popup closed by an outside touch or an item
 * pick leaves the next tap opening it again. The listener must be set before the first tap, since
 * expanding calls it.
 */
package com.melnenix.chankayniti.customeviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.view.CollapsibleActionView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melnenix.chankayniti.R;
import com.melnenix.chankayniti.adapter.HomeMenuListAdapter;
import com.melnenix.chankayniti.beans.HomeMenuListVo;

import java.util.ArrayList;
import java.util.List;

public class ToolBarMenuItem extends LinearLayout implements CollapsibleActionView {

    public static final String TAG = ToolBarMenuItem.class.getSimpleName();

    private LinearLayout mIconifiedLayout;
    /**
     * Receives chosen entry names and close requests; expanding calls closePopUpWindow on it, so
     * setOnMenuClickListener must run before the icon is tapped.
     */
    private OnListMenuSelectListener onListMenuSelectListner;
    /**
     * Holds the popup most recently shown; a new instance replaces it on each expand and collapse
     * dismisses it.
     */
    private PopupWindow popupWindow;
    /**
     * True while the popup menu is hidden and only the icon is shown.
     */
    private boolean isIconified = true;
    /**
     * Last height in pixels from getActionBarHeight, 0 when the theme attribute did not resolve;
     * set while the icon is built.
     */
    int mActionBarHeight = 0;

    public ToolBarMenuItem(Context context) {
        super(context);
        // All three constructors route here, passing null attributes and a 0 style when none are
        // given; init does not read either.
        init(null, 0);
    }

    public ToolBarMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ToolBarMenuItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        setOrientation(VERTICAL);
        // The icon layout must exist before setIconifiedByDefault adds it as the only child.
        createIconifiedLayout();
        setIconifiedByDefault();
    }

    public void setOnMenuClickListener(OnListMenuSelectListener listner) {
        onListMenuSelectListner = listner;
    }

    public void setIconifiedByDefault() {
        isIconified = true;
        // Removing all children first means repeated calls still leave exactly one icon layout.
        removeAllViews();
        addView(mIconifiedLayout);
    }

    private void createIconifiedLayout() {
        mIconifiedLayout = new LinearLayout(getContext());
        mIconifiedLayout.setOrientation(VERTICAL);
        mIconifiedLayout.addView(getImageView(R.drawable.menu_three_dot));
        mIconifiedLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles on the flag rather than on whether the popup is showing; the popup's
                // dismiss listener keeps the two in step.
                if (isIconified) {
                    onActionViewExpanded();
                } else {
                    onActionViewCollapsed();
                }
            }
        });
    }

    private ImageView getImageView(int iconRes) {
        mActionBarHeight = getActionBarHeight();
        Log.v(TAG, "actionBarHeight===>" + mActionBarHeight);
        ImageView imageIcon = new ImageView(getContext());
        // These params use the bar height, or WRAP_CONTENT when it is 0; the LinearLayout params
        // set below replace them, so the icon ends up with the bar height and 15 px side margins.
        imageIcon.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, ((mActionBarHeight == 0) ? LayoutParams.WRAP_CONTENT : mActionBarHeight)
        ));
        // Padding and margins are raw pixels, not dp, so 15 px is 5 dp at density 3.0.
        imageIcon.setPadding(15, 0, 15, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, mActionBarHeight);
        lp.setMargins(15, 0, 15, 0);
        imageIcon.setImageResource(iconRes);
        imageIcon.setLayoutParams(lp);
        return imageIcon;
    }

    public int getActionBarHeight() {
        // Stays 0 when the platform attribute fails to resolve on API 11 and up.
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // complexToDimensionPixelSize turns the theme dimension into whole pixels for this
            // screen, e.g. 56 dp at density 3.0 gives 168.
            if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        } else {
            // Below API 11 the support library's actionBarSize attribute is used and the resolve
            // result is not checked.
            getContext().getTheme().resolveAttribute(R.attr.actionBarSize, tv, true);
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    @Override
    public void onActionViewExpanded() {
        isIconified = false;
        updateVisibility();
    }

    @Override
    public void onActionViewCollapsed() {
        Log.v(TAG, "onActionViewCollapsed()    ===     " + isIconified);
        isIconified = true;
        updateVisibility();
    }

    private void updateVisibility() {
        Log.v(TAG, "updateVisibility()    ===     " + isIconified);
        if (isIconified) {

            // Collapsing dismisses the popup built by the last expand.
            popupWindow.dismiss();
        } else {

            // Asks the host to close any other popup first, then builds a new popup on every
            // expand.
            onListMenuSelectListner.closePopUpWindow();
            popupWindow = popupDisplay();
            // On API 11 through 18 the popup is pushed down by the action bar padding dimension;
            // below 11 and from 19 on it sits directly under this view.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    popupWindow.showAsDropDown(ToolBarMenuItem.this);
                } else {
                    popupWindow.showAsDropDown(ToolBarMenuItem.this, 0, (int) getContext().getResources().getDimension(R.dimen.abc_action_bar_default_padding_material));
                }
            } else {
                popupWindow.showAsDropDown(ToolBarMenuItem.this);
            }
        }
    }

    public PopupWindow popupDisplay() {

        // Final so the item click handler below can dismiss this same instance; it shadows the
        // field, which updateVisibility assigns from the return value.
        final PopupWindow popupWindow = new PopupWindow(getContext());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.home_menu, null);
        ListView listview = (ListView) view.findViewById(R.id.home_menu_listview);


        // Kept in a final list so the click handler can map a position back to its entry.
        final List<HomeMenuListVo> listvo = new ArrayList<HomeMenuListVo>();
        listvo.addAll(getLoginUserHomeMenuItems());

        HomeMenuListAdapter adpter = new HomeMenuListAdapter(getContext(), listvo);
        listview.setAdapter(adpter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the entry's display name, such as "Settings", then closes the popup,
                // which fires the dismiss listener.
                onListMenuSelectListner.OnListMenuItemClick(listvo.get(position).getMenuName());
                popupWindow.dismiss();
            }
        });
        // ARGB colour with alpha 0x70 of 0xFF, a black about 44 percent opaque behind the list.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#70000000")));


        DisplayMetrics mMetrics = getContext().getResources().getDisplayMetrics();
        // Half the screen width with integer math, e.g. 1080 px wide gives 540 px.
        int popUpWidth = mMetrics.widthPixels * 50 / 100;

        // Focusable, together with the background drawable, lets an outside touch or the back key
        // close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setWidth(popUpWidth);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setClippingEnabled(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                // Resets the flag on every dismissal, including outside touches and item picks, so
                // the next icon tap expands again.
                isIconified = true;
            }
        });
        return popupWindow;
    }

    /**
     * Two fixed entries in order, Settings then More Free Apps; their names are the strings the
     * listener receives.
     */
    private List<HomeMenuListVo> getLoginUserHomeMenuItems() {
        List<HomeMenuListVo> listvo = new ArrayList<HomeMenuListVo>();
        HomeMenuListVo menuItemvo = new HomeMenuListVo();
        menuItemvo.setMenuIcon(R.drawable.ic_setting_grey_48dp);
        menuItemvo.setMenuName("Settings");
        listvo.add(menuItemvo);
        menuItemvo = new HomeMenuListVo();
        menuItemvo.setMenuIcon(R.drawable.ic_moreapp_grey);
        menuItemvo.setMenuName("More Free Apps");
        listvo.add(menuItemvo);

        return listvo;
    }

    /**
     * Implemented by the host: OnListMenuItemClick gets the chosen entry name, and
     * closePopUpWindow is called just before this menu opens.
     */
    public interface OnListMenuSelectListener {
        public void OnListMenuItemClick(String menuName);

        public void closePopUpWindow();
    }
}
