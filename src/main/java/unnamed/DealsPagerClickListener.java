/*
 * Click handler that collapses a DealsPager: it hides the pager's content, title and indicator
 * views and shows its expanded view, reaching each view through DealsPager's static getters.
 */
package unnamed;

import android.view.View;

import com.garnolor.android.hrsdeals.DealsPager;

public class DealsPagerClickListener implements View.OnClickListener
{
	/**
	 * Instance of the class DealsPager, which acts as outer class
	 */
	public final DealsPager pager;

	public DealsPagerClickListener (final DealsPager pDealsPager)
	{
		pager = pDealsPager;
	}

	@Override
	public void onClick (final View view)
	{
		DealsPager.getContentView(pager).setVisibility(View.GONE);
		DealsPager.getTitleView(pager).setVisibility(View.GONE);
		DealsPager.getIndicatorView(pager).setVisibility(View.GONE);
		// Only the expanded view is made visible; nothing in this listener shows the other three
		// again.
		DealsPager.getExpandedView(pager).setVisibility(View.VISIBLE);
	}
}
