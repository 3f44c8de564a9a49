/*
 * Builds four pager pages, each a new OrderFragment that receives a "type" string argument chosen
 * from its page position.
 */
package plugin.sellerorder.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import plugin.sellerorder.frg.OrderFragment;

public class OrderViewPagerAdapter extends FragmentPagerAdapter {

    public OrderViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        // 第一页类型为6，其余页为 position-1
        if (position==0){
            bundle.putString("type","6");
        }else {
            // For example, position 2 yields "1", so pages 1 to 3 carry "0" to "2".
            bundle.putString("type",""+(position-1));
        }

        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public int getCount() {
        // This count must stay in step with the mapping in getItem; a fifth page would get type
        // "3".
        return 4;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不调用super，Fragment不会被移除
    }

}
