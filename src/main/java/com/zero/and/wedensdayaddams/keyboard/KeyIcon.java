/*
 * Shows a grid of key icon images. onCreate builds a list of drawable resource ids in a fixed
 * order, hands it to IconAdapter and attaches that adapter to the grid, so each grid position maps
 * to the list entry at the same index. The back arrow reuses the back-key path, which finishes the
 * screen.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import base.BaseActivity;

import java.util.ArrayList;

import adapter.IconAdapter;

public class KeyIcon extends BaseActivity {
    /**
     * Holds resource ids, not images; it is rebuilt each time onCreate runs, and the same list
     * object is passed to the adapter.
     */
    public ArrayList<Integer> iconList;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_key_iconctivity);
        iconList=new ArrayList<>();
        iconList.clear();
        // The list has 69 entries: k01 to k09 come first (positions 0 to 8), then k1 to k60
        // (positions 9 to 68), so k10, for example, sits at position 18. Reordering or inserting
        // lines here shifts every later position the grid shows.
        iconList.add(R.mipmap.k01);
        iconList.add(R.mipmap.k02);
        iconList.add(R.mipmap.k03);
        iconList.add(R.mipmap.k04);
        iconList.add(R.mipmap.k05);
        iconList.add(R.mipmap.k06);
        iconList.add(R.mipmap.k07);
        iconList.add(R.mipmap.k08);
        iconList.add(R.mipmap.k09);
        iconList.add(R.mipmap.k1);
        iconList.add(R.mipmap.k2);
        iconList.add(R.mipmap.k3);
        iconList.add(R.mipmap.k4);
        iconList.add(R.mipmap.k5);
        iconList.add(R.mipmap.k6);
        iconList.add(R.mipmap.k7);
        iconList.add(R.mipmap.k8);
        iconList.add(R.mipmap.k9);
        iconList.add(R.mipmap.k10);
        iconList.add(R.mipmap.k11);
        iconList.add(R.mipmap.k12);
        iconList.add(R.mipmap.k13);
        iconList.add(R.mipmap.k14);
        iconList.add(R.mipmap.k15);
        iconList.add(R.mipmap.k16);
        iconList.add(R.mipmap.k17);
        iconList.add(R.mipmap.k18);
        iconList.add(R.mipmap.k19);
        iconList.add(R.mipmap.k20);
        iconList.add(R.mipmap.k21);
        iconList.add(R.mipmap.k22);
        iconList.add(R.mipmap.k23);
        iconList.add(R.mipmap.k24);
        iconList.add(R.mipmap.k25);
        iconList.add(R.mipmap.k26);
        iconList.add(R.mipmap.k27);
        iconList.add(R.mipmap.k28);
        iconList.add(R.mipmap.k29);
        iconList.add(R.mipmap.k30);
        iconList.add(R.mipmap.k31);
        iconList.add(R.mipmap.k32);
        iconList.add(R.mipmap.k33);
        iconList.add(R.mipmap.k34);
        iconList.add(R.mipmap.k35);
        iconList.add(R.mipmap.k36);
        iconList.add(R.mipmap.k37);
        iconList.add(R.mipmap.k38);
        iconList.add(R.mipmap.k39);
        iconList.add(R.mipmap.k40);
        iconList.add(R.mipmap.k41);
        iconList.add(R.mipmap.k42);
        iconList.add(R.mipmap.k43);
        iconList.add(R.mipmap.k44);
        iconList.add(R.mipmap.k45);
        iconList.add(R.mipmap.k46);
        iconList.add(R.mipmap.k47);
        iconList.add(R.mipmap.k48);
        iconList.add(R.mipmap.k49);
        iconList.add(R.mipmap.k50);
        iconList.add(R.mipmap.k51);
        iconList.add(R.mipmap.k52);
        iconList.add(R.mipmap.k53);
        iconList.add(R.mipmap.k54);
        iconList.add(R.mipmap.k55);
        iconList.add(R.mipmap.k56);
        iconList.add(R.mipmap.k57);
        iconList.add(R.mipmap.k58);
        iconList.add(R.mipmap.k59);
        iconList.add(R.mipmap.k60);

        ImageView button = (ImageView) findViewById(R.id.iv_back);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // grid_key_bg must exist in activity_key_iconctivity; otherwise findViewById returns null
        // and setAdapter fails at run time.
        GridView gridView=(GridView)findViewById(R.id.grid_key_bg);
        // The adapter is built only after the list is fully filled, so the grid gets all 69 ids
        // from the start.
        IconAdapter adapter=new IconAdapter(getApplicationContext(),iconList);
        gridView.setAdapter(adapter);

    }
}
