/*
 * Base for bottom-sheet dialogs that hold a view binding only while their view exists:
 * onCreateView stores what createBinding returns and shows its root, and onDestroyView clears it
 * again. Sheets share one theme.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.res.Styles
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<VM : ViewModel, VB : ViewBinding> : BottomSheetDialogFragment() {
    var binding: VB? = null
        private set

    abstract fun createBinding(): VB?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createBinding().also { binding = it }?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int = Styles.bottomSheetTheme

    protected fun expandBottomSheet(bottomSheet: View) {
        // A height of -1 is MATCH_PARENT, so the sheet view fills its parent.
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply { height = -1 }
    }
}
