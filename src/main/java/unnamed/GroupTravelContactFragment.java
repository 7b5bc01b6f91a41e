/*
 * Bottom sheet that offers three ways to reach group-travel contacts: calling, emailing and
 * opening a web portal. newInstance fills in the title and message arguments. onCreateView adds
 * the three buttons to the parent's button bar and logs a banner view only on first creation. Each
 * button goes through onClick to callUs, emailUs or visitPortal, which use the injected callHelper
 * and contactInfo and then log a click with a position and a label.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garnolor.android.R;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.widget.AutomaticLinearLayout;

public class GroupTravelContactFragment extends ActionBottomSheetFragment
{
    public Config callHelper;
    public ContactInfo contactInfo;
    
    public GroupTravelContactFragment() {
        super();
    }
    
    public static GroupTravelContactFragment newInstance(final Context context) {
        final GroupTravelContactFragment groupTravelContactFragment = new GroupTravelContactFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("arg_title", context.getString(R.string.GroupTravel_Title));
        arguments.putString("arg_message", context.getString(R.string.GroupTravel_Description));
        groupTravelContactFragment.setArguments(arguments);
        return groupTravelContactFragment;
    }
    
    public final void trackBannerView() {
        // The banner view is logged at position 0 with the action "view", while the clicks use
        // positions 1 to 3.
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.APP_ELEMENT_VIEW, BookingTrackingHelper.addClickInfo(new Bundle(), "MICE banner", 0, "view"));
    }
    
    public final void trackClick(final int n, final String s) {
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, BookingTrackingHelper.addClickInfo(new Bundle(), "MICE banner", n, s));
    }
    
    @Override
    public void onAttach(final Context context) {
        FragmentInjector2.inject(this, ((ApplicationComponentHolder.Provider2)null).getInstance());
        super.onAttach(context);
    }
    
    @Override
    public void onClick(final View view) {
        // Ids are matched one after another, and an id that matches none of them runs only
        // super.onClick.
        final int id = view.getId();
        if (id != R.id.callUsButton) {
            if (id != R.id.emailUsButton) {
                if (id == R.id.visitPortalButton) {
                    this.visitPortal();
                }
            }
            else {
                this.emailUs();
            }
        }
        else {
            this.callUs();
        }
        // super.onClick runs after the action for every id.
        super.onClick(view);
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Buttons are added only when the superclass produced a view containing the button bar.
        if (onCreateView != null) {
            this.setupButtons((AutomaticLinearLayout)onCreateView.findViewById(R.id.button_bar));
        }
        // A non-null bundle means the view is being restored, so the banner view is logged once
        // per fresh creation and not again after, for example, a rotation.
        if (bundle == null) {
            this.trackBannerView();
        }
        return onCreateView;
    }
    
    public final void callUs() {
        // The callback gets a fragment to show when a call can't be placed. It is targeted at this
        // fragment with request code 124 so that its result comes back here, and it is shown under
        // the tag "call_not_supported_tag".
        this.callHelper.startCall(this.getActivity(), this.contactInfo.getPhoneNumber(), fragment -> {
            fragment.setTargetFragment(this, 124);
            fragment.show(this.getFragmentManager(), "call_not_supported_tag");
        });
        this.trackClick(1, "Call Us");
    }
    
    public final void emailUs() {
        // SENDTO with a mailto: URI offers only apps that handle email. The subject comes from a
        // string resource, and the chooser title comes from another.
        this.startActivity(Intent.createChooser(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + this.contactInfo.getEmailAddress())).putExtra("android.intent.extra.SUBJECT", this.getString(R.string.GroupTravel_EmailSubject)), this.getString(R.string.Intent_SendEmail)));
        this.trackClick(2, "E-Mail Us");
    }
    
    public final void setupButtons(final AutomaticLinearLayout automaticLinearLayout) {
        final Button button = this.createButton(automaticLinearLayout, this.getString(R.string.GroupTravel_Call_Us));
        // These ids are the ones onClick compares, so changing them here also requires changing
        // them there.
        button.setId(R.id.callUsButton);
        // Each button gets its own wrapped listener, and all of them lead to this fragment's
        // onClick.
        button.setOnClickListener(ClickListenerWrapper.wrap(this));
        final Button button2 = this.createButton(automaticLinearLayout, this.getString(R.string.GroupTravel_Email_Us));
        button2.setId(R.id.emailUsButton);
        button2.setOnClickListener(ClickListenerWrapper.wrap(this));
        final Button button3 = this.createButton(automaticLinearLayout, this.getString(R.string.GroupTravel_Visit_Portal));
        button3.setId(R.id.visitPortalButton);
        button3.setOnClickListener(ClickListenerWrapper.wrap(this));
        automaticLinearLayout.setForcedOrientation(1);
        this.adjustButtonBarPadding((LinearLayout)automaticLinearLayout);
    }
    
    public final void visitPortal() {
        // The portal URL from contactInfo is parsed as given and opened with ACTION_VIEW.
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.contactInfo.getPortalUrl())));
        this.trackClick(3, "Visit Our Portal");
    }
}
