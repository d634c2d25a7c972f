/*
 * A search input component that binds SearchViewData into an inflated layout. It installs a text
 * watcher that forwards every edit to the data's callback and to a StateFlow, and it toggles the
 * clear icon and title between empty and filled states. It also switches between enabled, disabled
 * and loading looks, using an overlay that takes over clicks. bindViews does nothing while
 * mViewData is null. The current view state is stored in a field so each bind can reapply it.
 */
package com.dorvano.locals.uimodule.components.searchview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import searchview.SearchViewData
import w8.DrawableRes
import app.ui.binding3.ImageTitleBinding
import app.ext.hide
import app.ext.invisible
import app.ext.show

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseShimmerComponent<SearchViewData, ImageTitleBinding>(context, attrs, defStyleAttr) {
    private var clearListener: (() -> Unit)? = null
    private var textWatcher: TextWatcher? = null
    /**
     * Starts as "" and is written only by TextChangeWatcher, so collectors see each edit,
     * including programmatic setText calls.
     */
    private val searchTextFlow = MutableStateFlow("")
    private var hint = ""

    /**
     * Kept so bindViews can reapply the last empty or filled look after rebinding.
     */
    private var viewState: ViewState = ViewState.EmptyState
    private var enableState: EnableState = EnableState.EnabledState

    override var mViewBinding: ImageTitleBinding =
        ImageTitleBinding.inflate(LayoutInflater.from(context), this, true)

    var searchText: String
        get() = mViewBinding.inputField.text.toString()
        set(value) {
            // setText fires the installed watcher, so the data callback and searchTextFlow also
            // receive text set here.
            mViewBinding.inputField.setText(value)
            // Puts the caret after the last character, e.g. "cafe" sets selection 4.
            mViewBinding.inputField.setSelection(value.length)
        }

    val searchTextChangeStateFlow: StateFlow<String>
        get() = searchTextFlow

    override fun bindViews() {
        mViewData?.let { data ->
            clearListener = data.onClearClick
            // addTextWatcher removes the previous watcher first, so repeated binds never report
            // one edit twice.
            addTextWatcher(data.onTextChanged)
            data.hint?.let { hint ->
                setHint(hint)
            }
            data.title?.let { title ->
                setTitle(title)
            }
            mViewBinding.iconView.setOnClickListener {
                // Clearing fires the watcher with empty text, which switches to EmptyState and
                // hides the icon and title before the clear callback runs.
                mViewBinding.inputField.setText("")
                hideKeyboard()
                clearListener?.invoke()
            }
            mViewBinding.inputField.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                }
                // Returning true consumes only the DONE action; any other action falls through to
                // the default editor handling.
                actionId == EditorInfo.IME_ACTION_DONE
            }
            // Runs after setTitle, so a filled state can now show a newly set non-blank title.
            setViewState(viewState)
            // Loading takes precedence: isEnabled is checked only when isLoading is false.
            if (data.isLoading)
                showLoading()
            else if (data.isEnabled)
                enable()
            else
                disable()
        }
    }


    fun disable() {
        setEnableState(EnableState.DisabledState)
    }

    fun enable() {
        setEnableState(EnableState.EnabledState)
    }

    fun hideKeyboard() {
        mViewBinding.inputField.clearFocus()
        val imm =
            mViewBinding.inputField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The safe cast leaves imm null if the service is not an InputMethodManager, and then the
        // keyboard is left as is.
        imm?.hideSoftInputFromWindow(mViewBinding.inputField.windowToken, 0)
    }

    fun showLoading() {
        setEnableState(EnableState.LoadingState)
    }

    fun removeTextWatcher() {
        mViewBinding.inputField.removeTextChangedListener(textWatcher)
        textWatcher = null
    }

    private fun addTextWatcher(listener: ((String) -> Unit)?) {
        removeTextWatcher()
        textWatcher = TextChangeWatcher(listener, this)
        mViewBinding.inputField.addTextChangedListener(textWatcher)
    }

    // Setting the enable state also replaces the search view click listener
    fun setEnableState(enableState: EnableState) {
        this.enableState = enableState
        // Enabled hides the overlay so taps reach the input field, and the overlay's listener
        // becomes a no-op.
        if (enableState == EnableState.EnabledState) {
            mViewBinding.root.background =
                ContextCompat.getDrawable(context, DrawableRes.search_view_background)
            mViewBinding.overlayView.hide()
            mViewBinding.inputField.isEnabled = true
            setOnSearchViewClickListener {

            }
        } else if (enableState == EnableState.DisabledState) {
            mViewBinding.root.background =
                ContextCompat.getDrawable(context, DrawableRes.search_view_disabled_background)
            // Disabled covers the input with the overlay and drops the keyboard, since the field
            // can no longer take input.
            mViewBinding.overlayView.show()
            mViewBinding.inputField.isEnabled = false
            hideKeyboard()
            setOnSearchViewClickListener {

            }
        } else if (enableState == EnableState.LoadingState) {
            mViewBinding.root.background =
                ContextCompat.getDrawable(context, DrawableRes.search_view_background)
            mViewBinding.overlayView.show()
            mViewBinding.inputField.isEnabled = false
            // onLoadingClick is read at click time, so the listener uses whatever mViewData holds
            // when tapped.
            setOnSearchViewClickListener {
                mViewData?.onLoadingClick?.invoke()
            }
        }
    }

    fun setHint(hint: String) {
        this.hint = hint
        mViewBinding.inputField.hint = hint
    }

    fun setOnSearchViewClickListener(onClickSearchListener: () -> Unit) {
        // Set on overlayView, so it takes effect only while the overlay is shown, in the disabled
        // and loading states.
        mViewBinding.overlayView.setOnClickListener {
            onClickSearchListener.invoke()
        }
    }

    fun setSearching(searching: Boolean) {
        if (searching) {
            mViewBinding.progressView.show()
            mViewBinding.thumbnailView.invisible()
        } else {
            mViewBinding.progressView.hide()
            mViewBinding.thumbnailView.show()
        }
    }

    override var shimmerLayoutId: Int? = null

    fun setTitle(title: String) {
        mViewBinding.titleView.text = title
    }
    fun setViewState(viewState: ViewState) {
        this.viewState = viewState
        if (viewState == ViewState.FilledState) {
            mViewBinding.iconView.show()
            // A blank title, e.g. " ", stays hidden even in the filled state.
            if (mViewBinding.titleView.text.isNotBlank())
                mViewBinding.titleView.show()
        } else if (viewState == ViewState.EmptyState) {
            mViewBinding.iconView.hide()
            mViewBinding.titleView.hide()
        }
    }

    sealed class EnableState {
        object DisabledState : EnableState()
        object LoadingState : EnableState()
        object EnabledState : EnableState()
    }

    sealed class ViewState {
        object EmptyState : ViewState()
        object FilledState : ViewState()
    }

    /**
     * Holds the SearchView so it can write the private searchTextFlow and drive setViewState.
     */
    private class TextChangeWatcher(
        private val listener: ((String) -> Unit)?,
        private val searchView: SearchView,
    ) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Order per edit: the data callback first, then the flow, then the view state. Typing
            // "a" shows the clear icon, and deleting it back to empty hides the icon and title.
            listener?.invoke(s.toString())
            searchView.searchTextFlow.value = s.toString()
            if (s.isNullOrEmpty())
                searchView.setViewState(ViewState.EmptyState)
            else
                searchView.setViewState(ViewState.FilledState)
        }
    }
}
