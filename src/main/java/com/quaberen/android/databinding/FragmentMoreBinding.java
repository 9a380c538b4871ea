/*
 * Wraps an inflated view tree for the R.layout.fragment_more layout and exposes sixty of its
 * descendant views as typed, final, public fields, along with the tree's root through getRoot.
 * Callers either use one of the inflate overloads, which inflate the layout and pass the result to
 * bind, or call bind directly on a view they already hold. bind looks up each view by resource id
 * in a fixed order and stops at the first lookup that returns null, throwing with that id's
 * resource name. Only when every lookup succeeds does it call the private constructor, so
 * instances keep these references unchanged and hold no other state.
 */
package com.quaberen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaberen.android.R;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements the ViewBinding contract, whose required method is getRoot. Every field is assigned
 * once, in the private constructor, and in this code that constructor is called only from bind
 * after each lookup has been checked for null. A binding obtained through bind or inflate
 * therefore never carries a null view. Field names do not always match the ids they come from:
 * DownloadBtn is read from R.id.Download_Btn, LogoutBtn from R.id.Logout_btn and genreListBtn from
 * R.id.genre_list_btn, so check the id lines in bind when tracing a field back to the layout.
 */
public final class FragmentMoreBinding implements ViewBinding {
    /**
     * The exact view object passed to bind, cast to ConstraintLayout. It is private and reachable
     * only through getRoot, and unlike the other fields it is never looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Read from R.id.Download_Btn. The declared type must match the view's type in the layout: if
     * the layout changes it, this field, the constructor parameter and the local in bind must
     * change together, or the assignment in bind fails at runtime with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout DownloadBtn;

    /**
     * A MaterialButton read from R.id.Logout_btn. It is distinct from the CardView field logout,
     * which comes from R.id.logout, and bind requires both views to be present.
     */
    @NonNull
    public final MaterialButton LogoutBtn;

    @NonNull
    public final TextView ProfileEmail;

    @NonNull
    public final TextView ProfileName;

    @NonNull
    public final ConstraintLayout ShareBtn;

    /**
     * Read from R.id.Subscription_Btn and held as a CardView, like logout and myProfile, so only
     * View and CardView methods are available on it without a cast.
     */
    @NonNull
    public final CardView SubscriptionBtn;

    @NonNull
    public final ConstraintLayout TelegramBtn;

    /**
     * UpcommingText and UpcommingText1 come from two separate ids, R.id.UpcommingText and
     * R.id.UpcommingText1, and each is required on its own.
     */
    @NonNull
    public final TextView UpcommingText;

    @NonNull
    public final TextView UpcommingText1;

    @NonNull
    public final ConstraintLayout YouTubeBtn;

    @NonNull
    public final ConstraintLayout accountDetails;

    @NonNull
    public final LinearLayout accountItems;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final MaterialButton deleteAccountBtn;

    @NonNull
    public final MaterialButton editAccount;

    @NonNull
    public final ConstraintLayout favouriteListBtn;

    @NonNull
    public final TextView favouriteText;

    @NonNull
    public final ConstraintLayout genreListBtn;

    /**
     * The ImageView fields from imageView3 through imageView35400 each come from the R.id of the
     * same name. bind looks them up in the order they are declared here, so if several are
     * missing, the earliest one in this order is the one reported.
     */
    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView300;

    @NonNull
    public final ImageView imageView32;

    @NonNull
    public final ImageView imageView320;

    @NonNull
    public final ImageView imageView33;

    @NonNull
    public final ImageView imageView35;

    @NonNull
    public final ImageView imageView351;

    @NonNull
    public final ImageView imageView3540;

    @NonNull
    public final ImageView imageView35400;

    @NonNull
    public final ConstraintLayout languageBtn;

    @NonNull
    public final LinearLayout linearLayout7;

    @NonNull
    public final MaterialButton loginBtn;

    @NonNull
    public final LinearLayout loginBtnLayout;

    @NonNull
    public final CardView logout;

    @NonNull
    public final CardView myProfile;

    @NonNull
    public final ConstraintLayout privecyPolicy;

    /**
     * The only field whose type comes from the makeramen roundedimageview library. The view with
     * R.id.profileImage must be a RoundedImageView or a subclass of it, or the lookup in bind
     * throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView profileImage;

    @NonNull
    public final ConstraintLayout profileImageLayout;

    @NonNull
    public final TextView profileTitleText;

    @NonNull
    public final ConstraintLayout reportBtn;

    @NonNull
    public final ConstraintLayout requestConstrainLayout;

    @NonNull
    public final ConstraintLayout settingBtn;

    @NonNull
    public final ImageView settingBtnIcon;

    @NonNull
    public final TextView settingText;

    @NonNull
    public final ConstraintLayout sufflePlay;

    @NonNull
    public final ImageView telegramIcon;

    @NonNull
    public final ConstraintLayout termsCondition;

    /**
     * The TextView fields from textView10000 through textView9 each map to the R.id of the same
     * name. Because they share one type, the constructor cannot catch them being swapped, so only
     * their order in the argument list keeps each one bound to the right view.
     */
    @NonNull
    public final TextView textView10000;

    @NonNull
    public final TextView textView1002;

    @NonNull
    public final TextView textView10020;

    @NonNull
    public final TextView textView1003;

    @NonNull
    public final TextView textView1005;

    @NonNull
    public final TextView textView10051;

    @NonNull
    public final TextView textView100540;

    @NonNull
    public final TextView textView1005400;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final ImageView upcommingContentIcon;

    @NonNull
    public final ImageView upcommingContentIcon1;

    @NonNull
    public final ConstraintLayout upcommingContents;

    @NonNull
    public final LinearLayout vipUserTag;

    @NonNull
    public final ImageView youtubeIcon;

    /**
     * Private, so instances come only from bind. It stores each argument unchanged and does no
     * null check of its own, relying on the checks in bind. Parameters follow the field order, and
     * bind passes them by position. Reordering parameters without reordering that call would
     * silently swap views of the same type, such as two TextViews or two ConstraintLayouts, and it
     * would still compile.
     */
    private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout DownloadBtn, @NonNull MaterialButton LogoutBtn,
            @NonNull TextView ProfileEmail, @NonNull TextView ProfileName,
            @NonNull ConstraintLayout ShareBtn, @NonNull CardView SubscriptionBtn,
            @NonNull ConstraintLayout TelegramBtn, @NonNull TextView UpcommingText,
            @NonNull TextView UpcommingText1, @NonNull ConstraintLayout YouTubeBtn,
            @NonNull ConstraintLayout accountDetails, @NonNull LinearLayout accountItems,
            @NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton deleteAccountBtn,
            @NonNull MaterialButton editAccount, @NonNull ConstraintLayout favouriteListBtn,
            @NonNull TextView favouriteText, @NonNull ConstraintLayout genreListBtn,
            @NonNull ImageView imageView3, @NonNull ImageView imageView300,
            @NonNull ImageView imageView32, @NonNull ImageView imageView320,
            @NonNull ImageView imageView33, @NonNull ImageView imageView35,
            @NonNull ImageView imageView351, @NonNull ImageView imageView3540,
            @NonNull ImageView imageView35400, @NonNull ConstraintLayout languageBtn,
            @NonNull LinearLayout linearLayout7, @NonNull MaterialButton loginBtn,
            @NonNull LinearLayout loginBtnLayout, @NonNull CardView logout,
            @NonNull CardView myProfile, @NonNull ConstraintLayout privecyPolicy,
            @NonNull RoundedImageView profileImage, @NonNull ConstraintLayout profileImageLayout,
            @NonNull TextView profileTitleText, @NonNull ConstraintLayout reportBtn,
            @NonNull ConstraintLayout requestConstrainLayout, @NonNull ConstraintLayout settingBtn,
            @NonNull ImageView settingBtnIcon, @NonNull TextView settingText,
            @NonNull ConstraintLayout sufflePlay, @NonNull ImageView telegramIcon,
            @NonNull ConstraintLayout termsCondition, @NonNull TextView textView10000,
            @NonNull TextView textView1002, @NonNull TextView textView10020,
            @NonNull TextView textView1003, @NonNull TextView textView1005,
            @NonNull TextView textView10051, @NonNull TextView textView100540,
            @NonNull TextView textView1005400, @NonNull TextView textView4,
            @NonNull TextView textView9, @NonNull ImageView upcommingContentIcon,
            @NonNull ImageView upcommingContentIcon1, @NonNull ConstraintLayout upcommingContents,
            @NonNull LinearLayout vipUserTag, @NonNull ImageView youtubeIcon) {
        // The root is the view bind received, not a result of any lookup, so getRoot returns the
        // same object the caller passed to bind or that inflate produced.
        this.rootView = rootView;
        this.DownloadBtn = DownloadBtn;
        this.LogoutBtn = LogoutBtn;
        this.ProfileEmail = ProfileEmail;
        this.ProfileName = ProfileName;
        this.ShareBtn = ShareBtn;
        this.SubscriptionBtn = SubscriptionBtn;
        this.TelegramBtn = TelegramBtn;
        this.UpcommingText = UpcommingText;
        this.UpcommingText1 = UpcommingText1;
        this.YouTubeBtn = YouTubeBtn;
        this.accountDetails = accountDetails;
        this.accountItems = accountItems;
        this.constraintLayout = constraintLayout;
        this.deleteAccountBtn = deleteAccountBtn;
        this.editAccount = editAccount;
        this.favouriteListBtn = favouriteListBtn;
        this.favouriteText = favouriteText;
        this.genreListBtn = genreListBtn;
        this.imageView3 = imageView3;
        this.imageView300 = imageView300;
        this.imageView32 = imageView32;
        this.imageView320 = imageView320;
        this.imageView33 = imageView33;
        this.imageView35 = imageView35;
        this.imageView351 = imageView351;
        this.imageView3540 = imageView3540;
        this.imageView35400 = imageView35400;
        this.languageBtn = languageBtn;
        this.linearLayout7 = linearLayout7;
        this.loginBtn = loginBtn;
        this.loginBtnLayout = loginBtnLayout;
        this.logout = logout;
        this.myProfile = myProfile;
        this.privecyPolicy = privecyPolicy;
        this.profileImage = profileImage;
        this.profileImageLayout = profileImageLayout;
        this.profileTitleText = profileTitleText;
        this.reportBtn = reportBtn;
        this.requestConstrainLayout = requestConstrainLayout;
        this.settingBtn = settingBtn;
        this.settingBtnIcon = settingBtnIcon;
        this.settingText = settingText;
        this.sufflePlay = sufflePlay;
        this.telegramIcon = telegramIcon;
        this.termsCondition = termsCondition;
        this.textView10000 = textView10000;
        this.textView1002 = textView1002;
        this.textView10020 = textView10020;
        this.textView1003 = textView1003;
        this.textView1005 = textView1005;
        this.textView10051 = textView10051;
        this.textView100540 = textView100540;
        this.textView1005400 = textView1005400;
        this.textView4 = textView4;
        this.textView9 = textView9;
        this.upcommingContentIcon = upcommingContentIcon;
        this.upcommingContentIcon1 = upcommingContentIcon1;
        this.upcommingContents = upcommingContents;
        this.vipUserTag = vipUserTag;
        this.youtubeIcon = youtubeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // For inflate(inflater), this root has no parent, so the caller has to attach it to a view
        // hierarchy before it is shown.
        return rootView;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToParent false. The root is inflated without a container,
        // so LayoutInflater builds no LayoutParams for it from a parent, and the view is returned
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly. When attachToParent is false, parent only supplies layout parameters and may be
     * null.
     */
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false. With true, LayoutInflater would
        // return parent instead of the inflated root, and bind would then search parent and cast
        // it to ConstraintLayout. Passing parent still lets the inflater build layout parameters
        // for the root.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs, so if bind throws for a missing view, the
            // inflated root has already been added to parent.
            parent.addView(root);
        }
        // Every inflate path ends here, so a layout that lacks any required id or has a root of
        // another type fails during inflate itself.
        return bind(root);
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed. It is overwritten before each lookup, so it always names the most
        // recent id attempted.
        int id;
        // A labeled block used as a forward jump. Each failed lookup breaks out to the error path
        // after the block, while a full success returns from inside it, so the code after the
        // block runs only on failure.
        missingId: {
            // Example: if R.id.Download_Btn is found but R.id.Logout_btn is not, the first check
            // passes, id becomes R.id.Logout_btn, that lookup returns null, and the break leaves
            // the block with id still set to it. No later lookups run, so only the first missing
            // id in this order is reported even when several are absent.
            id = R.id.Download_Btn;
            // ViewBindings.findChildViewById searches rootView's children and their subtrees, not
            // rootView itself. It returns null when nothing matches, and the target type comes
            // from the variable, so a view with this id but another type throws ClassCastException
            // here instead of reaching the null check.
            ConstraintLayout DownloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (DownloadBtn == null) {
                break missingId;
            }

            id = R.id.Logout_btn;
            MaterialButton LogoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (LogoutBtn == null) {
                break missingId;
            }

            id = R.id.Profile_Email;
            TextView ProfileEmail = ViewBindings.findChildViewById(rootView, id);
            if (ProfileEmail == null) {
                break missingId;
            }

            id = R.id.Profile_Name;
            TextView ProfileName = ViewBindings.findChildViewById(rootView, id);
            if (ProfileName == null) {
                break missingId;
            }

            id = R.id.Share_btn;
            ConstraintLayout ShareBtn = ViewBindings.findChildViewById(rootView, id);
            if (ShareBtn == null) {
                break missingId;
            }

            id = R.id.Subscription_Btn;
            CardView SubscriptionBtn = ViewBindings.findChildViewById(rootView, id);
            if (SubscriptionBtn == null) {
                break missingId;
            }

            id = R.id.Telegram_btn;
            ConstraintLayout TelegramBtn = ViewBindings.findChildViewById(rootView, id);
            if (TelegramBtn == null) {
                break missingId;
            }

            id = R.id.UpcommingText;
            TextView UpcommingText = ViewBindings.findChildViewById(rootView, id);
            if (UpcommingText == null) {
                break missingId;
            }

            id = R.id.UpcommingText1;
            TextView UpcommingText1 = ViewBindings.findChildViewById(rootView, id);
            if (UpcommingText1 == null) {
                break missingId;
            }

            id = R.id.YouTube_btn;
            ConstraintLayout YouTubeBtn = ViewBindings.findChildViewById(rootView, id);
            if (YouTubeBtn == null) {
                break missingId;
            }

            id = R.id.accountDetails;
            ConstraintLayout accountDetails = ViewBindings.findChildViewById(rootView, id);
            if (accountDetails == null) {
                break missingId;
            }

            id = R.id.accountItems;
            LinearLayout accountItems = ViewBindings.findChildViewById(rootView, id);
            if (accountItems == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.deleteAccountBtn;
            MaterialButton deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountBtn == null) {
                break missingId;
            }

            id = R.id.editAccount;
            MaterialButton editAccount = ViewBindings.findChildViewById(rootView, id);
            if (editAccount == null) {
                break missingId;
            }

            id = R.id.favourite_list_btn;
            ConstraintLayout favouriteListBtn = ViewBindings.findChildViewById(rootView, id);
            if (favouriteListBtn == null) {
                break missingId;
            }

            id = R.id.favouriteText;
            TextView favouriteText = ViewBindings.findChildViewById(rootView, id);
            if (favouriteText == null) {
                break missingId;
            }

            id = R.id.genre_list_btn;
            ConstraintLayout genreListBtn = ViewBindings.findChildViewById(rootView, id);
            if (genreListBtn == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView300;
            ImageView imageView300 = ViewBindings.findChildViewById(rootView, id);
            if (imageView300 == null) {
                break missingId;
            }

            id = R.id.imageView32;
            ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
            if (imageView32 == null) {
                break missingId;
            }

            id = R.id.imageView320;
            ImageView imageView320 = ViewBindings.findChildViewById(rootView, id);
            if (imageView320 == null) {
                break missingId;
            }

            id = R.id.imageView33;
            ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
            if (imageView33 == null) {
                break missingId;
            }

            id = R.id.imageView35;
            ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
            if (imageView35 == null) {
                break missingId;
            }

            id = R.id.imageView351;
            ImageView imageView351 = ViewBindings.findChildViewById(rootView, id);
            if (imageView351 == null) {
                break missingId;
            }

            id = R.id.imageView3540;
            ImageView imageView3540 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3540 == null) {
                break missingId;
            }

            id = R.id.imageView35400;
            ImageView imageView35400 = ViewBindings.findChildViewById(rootView, id);
            if (imageView35400 == null) {
                break missingId;
            }

            id = R.id.languageBtn;
            ConstraintLayout languageBtn = ViewBindings.findChildViewById(rootView, id);
            if (languageBtn == null) {
                break missingId;
            }

            id = R.id.linearLayout7;
            LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout7 == null) {
                break missingId;
            }

            id = R.id.loginBtn;
            MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.loginBtnLayout;
            LinearLayout loginBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginBtnLayout == null) {
                break missingId;
            }

            // A CardView under R.id.logout, which is separate from the MaterialButton found
            // earlier under R.id.Logout_btn. Both ids must exist in the layout for bind to
            // succeed.
            id = R.id.logout;
            CardView logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.myProfile;
            CardView myProfile = ViewBindings.findChildViewById(rootView, id);
            if (myProfile == null) {
                break missingId;
            }

            id = R.id.privecyPolicy;
            ConstraintLayout privecyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privecyPolicy == null) {
                break missingId;
            }

            // The layout must declare this id on a RoundedImageView or a subclass of it, or the
            // assignment fails before the null check is reached.
            id = R.id.profileImage;
            RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.profileImageLayout;
            ConstraintLayout profileImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileImageLayout == null) {
                break missingId;
            }

            id = R.id.profileTitleText;
            TextView profileTitleText = ViewBindings.findChildViewById(rootView, id);
            if (profileTitleText == null) {
                break missingId;
            }

            id = R.id.report_btn;
            ConstraintLayout reportBtn = ViewBindings.findChildViewById(rootView, id);
            if (reportBtn == null) {
                break missingId;
            }

            id = R.id.requestConstrainLayout;
            ConstraintLayout requestConstrainLayout = ViewBindings.findChildViewById(rootView, id);
            if (requestConstrainLayout == null) {
                break missingId;
            }

            id = R.id.settingBtn;
            ConstraintLayout settingBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingBtn == null) {
                break missingId;
            }

            id = R.id.settingBtnIcon;
            ImageView settingBtnIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingBtnIcon == null) {
                break missingId;
            }

            id = R.id.settingText;
            TextView settingText = ViewBindings.findChildViewById(rootView, id);
            if (settingText == null) {
                break missingId;
            }

            id = R.id.sufflePlay;
            ConstraintLayout sufflePlay = ViewBindings.findChildViewById(rootView, id);
            if (sufflePlay == null) {
                break missingId;
            }

            id = R.id.telegramIcon;
            ImageView telegramIcon = ViewBindings.findChildViewById(rootView, id);
            if (telegramIcon == null) {
                break missingId;
            }

            id = R.id.termsCondition;
            ConstraintLayout termsCondition = ViewBindings.findChildViewById(rootView, id);
            if (termsCondition == null) {
                break missingId;
            }

            id = R.id.textView10000;
            TextView textView10000 = ViewBindings.findChildViewById(rootView, id);
            if (textView10000 == null) {
                break missingId;
            }

            id = R.id.textView1002;
            TextView textView1002 = ViewBindings.findChildViewById(rootView, id);
            if (textView1002 == null) {
                break missingId;
            }

            id = R.id.textView10020;
            TextView textView10020 = ViewBindings.findChildViewById(rootView, id);
            if (textView10020 == null) {
                break missingId;
            }

            id = R.id.textView1003;
            TextView textView1003 = ViewBindings.findChildViewById(rootView, id);
            if (textView1003 == null) {
                break missingId;
            }

            id = R.id.textView1005;
            TextView textView1005 = ViewBindings.findChildViewById(rootView, id);
            if (textView1005 == null) {
                break missingId;
            }

            id = R.id.textView10051;
            TextView textView10051 = ViewBindings.findChildViewById(rootView, id);
            if (textView10051 == null) {
                break missingId;
            }

            id = R.id.textView100540;
            TextView textView100540 = ViewBindings.findChildViewById(rootView, id);
            if (textView100540 == null) {
                break missingId;
            }

            id = R.id.textView1005400;
            TextView textView1005400 = ViewBindings.findChildViewById(rootView, id);
            if (textView1005400 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.upcommingContentIcon;
            ImageView upcommingContentIcon = ViewBindings.findChildViewById(rootView, id);
            if (upcommingContentIcon == null) {
                break missingId;
            }

            id = R.id.upcommingContentIcon1;
            ImageView upcommingContentIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (upcommingContentIcon1 == null) {
                break missingId;
            }

            id = R.id.upcommingContents;
            ConstraintLayout upcommingContents = ViewBindings.findChildViewById(rootView, id);
            if (upcommingContents == null) {
                break missingId;
            }

            id = R.id.vipUserTag;
            LinearLayout vipUserTag = ViewBindings.findChildViewById(rootView, id);
            if (vipUserTag == null) {
                break missingId;
            }

            // The last lookup. Getting past this check means all sixty views were found with their
            // expected types.
            id = R.id.youtubeIcon;
            ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
            if (youtubeIcon == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after every lookup has succeeded. A
            // root of another type therefore fails with ClassCastException, not with the
            // missing-id exception. The arguments must stay in the constructor's parameter order.
            return new FragmentMoreBinding((ConstraintLayout) rootView, DownloadBtn, LogoutBtn,
                    ProfileEmail, ProfileName, ShareBtn, SubscriptionBtn, TelegramBtn, UpcommingText,
                    UpcommingText1, YouTubeBtn, accountDetails, accountItems, constraintLayout,
                    deleteAccountBtn, editAccount, favouriteListBtn, favouriteText, genreListBtn,
                    imageView3, imageView300, imageView32, imageView320, imageView33, imageView35,
                    imageView351, imageView3540, imageView35400, languageBtn, linearLayout7,
                    loginBtn, loginBtnLayout, logout, myProfile, privecyPolicy, profileImage,
                    profileImageLayout, profileTitleText, reportBtn, requestConstrainLayout,
                    settingBtn, settingBtnIcon, settingText, sufflePlay, telegramIcon,
                    termsCondition, textView10000, textView1002, textView10020, textView1003,
                    textView1005, textView10051, textView100540, textView1005400, textView4,
                    textView9, upcommingContentIcon, upcommingContentIcon1, upcommingContents,
                    vipUserTag, youtubeIcon);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name in
        // package:type/entry form, so for the earlier example the message ends in id/Logout_btn,
        // not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind and both inflate overloads never hand back
        // a binding with unset views, so callers need no null checks on the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
