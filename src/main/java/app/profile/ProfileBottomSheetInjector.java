/*
 * Injection entry point; HiltProfileBottomSheetFragment casts its generated component to this type
 * and calls it once.
 */
package app.profile;

import com.dorvano.locals.ui.fragment.profile.ProfileBottomSheetFragment;

public interface ProfileBottomSheetInjector {
    void injectProfileBottomSheetFragment(ProfileBottomSheetFragment profileBottomSheetFragment);
}
