/*
 * Replaces a ChipGroup's chips with one inflated chip per shelf and returns the chips in list
 * order.
 */
package app.ui.format

import android.view.LayoutInflater
import android.view.View
import app.products.SubShelfUIModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import resources.LayoutIds

fun populateChips(group: ChipGroup, shelves: List<SubShelfUIModel>): List<Chip> {
    group.removeAllViews()
    return shelves.mapIndexed { idx, shelf ->
        val chip =
            LayoutInflater.from(group.context)
                .inflate(LayoutIds.shelfChip, group, false) as
                Chip
        chip.id = View.generateViewId()
        chip.text = shelf.title
        // The tag carries the shelf id for reading back from a chip, and only the first chip
        // starts checked.
        chip.tag = shelf.id
        chip.isChecked = idx == 0
        group.addView(chip)
        chip
    }
}
