/*
 * Fills each row from a KeyValueBean and picks the row background from its selected flag.
 */
package com.zalrelio.zbthz.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.base.base.BaseRVAdapter
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.ItemSetBinding
import com.zalrelio.zbthz.entity.KeyValueBean

/**
 * Rows of key and value; a selected row is highlighted.
 */
class SetAdapter(context: Context, list: List<KeyValueBean>) :
    BaseRVAdapter<KeyValueBean, ItemSetBinding>(context, list) {

    /**
     * Passes parent with attachToParent false, so the row gets parent's layout params without
     * being added to it.
     */
    override fun setBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSetBinding =
        ItemSetBinding.inflate(inflater, parent, false)

    override fun onBindHolder(adapterBinding: ItemSetBinding, item: KeyValueBean, position: Int) {
        adapterBinding.tvKey.text = item.key
        adapterBinding.tvValue.text = item.value
        // The selected background comes from the base module's resources and the other from this
        // app's. Both cases set it on every bind, because recycled rows would otherwise keep the
        // last background.
        adapterBinding.root.setBackgroundResource(
            if (item.selected) com.zalrelio.base.R.drawable.rect_24c873_8 else R.drawable.rect_ffffff_8
        )
    }
}
