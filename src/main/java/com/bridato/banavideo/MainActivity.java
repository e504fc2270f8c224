package com.bridato.banavideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bridato.banavideo.ui.home.PublishFragment;
import com.bridato.banavideo.widget.HomeViewpager;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the bottom tabs home, discover, publish, message and mine.
 */
public class MainActivity extends AppCompatActivity {

    private final List<Tab> tabs = new ArrayList<>();
    private HomeViewpager vpMain;
    private ViewGroup bottomTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // PublishFragment is tagged "publish" so that exclusive child fragments never hide it.
        tabs.add(new Tab(null, 0, 0, new PublishFragment()));
        vpMain = findViewById(R.id.vp_main);
        bottomTab = findViewById(R.id.bottom_tab);
        vpMain.setOffscreenPageLimit(tabs.size());
        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position).fragment;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        for (int i = 0; i < tabs.size(); i++) {
            addTabView(i);
        }
        selectTab(0);
    }

    private void addTabView(int position) {
        Tab tab = tabs.get(position);
        View item;
        if (tab.title == null) {
            item = LayoutInflater.from(this).inflate(R.layout.item_main_publish, bottomTab, false);
        } else {
            item = LayoutInflater.from(this).inflate(R.layout.item_main_tab, bottomTab, false);
            ((TextView) item.findViewById(R.id.tv_tab_title)).setText(tab.title);
        }
        item.setOnClickListener(v -> selectTab(position));
        tab.view = item;
        bottomTab.addView(item);
    }

    public void selectTab(int position) {
        if (position >= tabs.size()) {
            return;
        }
        vpMain.setCurrentItem(position, false);
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            boolean selected = i == position;
            if (tab.title != null) {
                ((ImageView) tab.view.findViewById(R.id.iv_tab_icon)).setImageResource(selected ? tab.iconSelected : tab.iconNormal);
            }
            tab.view.setSelected(selected);
        }
    }

    private static final class Tab {
        final String title;
        final int iconNormal;
        final int iconSelected;
        final Fragment fragment;
        View view;

        Tab(String title, int iconNormal, int iconSelected, Fragment fragment) {
            this.title = title;
            this.iconNormal = iconNormal;
            this.iconSelected = iconSelected;
            this.fragment = fragment;
        }
    }
}
