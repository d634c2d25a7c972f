/*
 * RecyclerView adapter that lists ShopItem entries, inflating one header layout per row. Each row
 * shows the shop's name and shows or hides its icon according to isSelected. A tap passes the
 * row's ShopItem to the adapter's action callback, which every view holder shares.
 */
package app.selectshop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setVisible
import layoutbinding.HeaderLayoutBinding

class ShopAdapter(
    private var shops: List<ShopItem>,
    private val action: (ShopItem) -> Unit
) : RecyclerView.Adapter<ShopAdapter.ShopViewHolder>() {

    class ShopViewHolder(
        private val binding: HeaderLayoutBinding,
        private val action: (ShopItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(shop: ShopItem?) {
            if (shop != null) {
                with(binding) {
                    footerText.text = shop.shop.name
                    iconImage.setVisible(shop.isSelected)
                    // The listener is replaced on every bind, so a recycled row reports the shop
                    // it currently shows.
                    root.setOnClickListener {
                        action(shop)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) = holder.bind(shops[position])

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopViewHolder =
        HeaderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            ShopViewHolder(it, action)
        }

    override fun getItemCount(): Int = shops.size
}
