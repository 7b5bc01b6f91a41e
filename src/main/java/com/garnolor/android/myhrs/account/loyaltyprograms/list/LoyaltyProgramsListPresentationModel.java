/*
 * Backs a grid of loyalty programs from an internal list that setLoyaltyPrograms refills.
 * Per-position getters supply each cell's image, title and transition name. isTablet decides which
 * of two marker views gets the name. A click on the phone marker passes the program's type and
 * position to the listener.
 */
package com.garnolor.android.myhrs.account.loyaltyprograms.list;

import com.garnolor.android.R;
import com.garnolor.android.common.model.loyaltyprogram.HRSLoyaltyProgram;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingAnnotations;
import unnamed.LoyaltyProgramsListListener;

public class LoyaltyProgramsListPresentationModel extends PresentationModel<LoyaltyProgramsListListener>
{

	/** FIELDS **/
	public List<HRSLoyaltyProgram> loyaltyProgramList = new ArrayList<>();
	public boolean isTablet = false;

	/** LOGIC **/

	public void setTablet(boolean tablet)
	{
		isTablet = tablet;
	}

	@BindingAnnotations.ItemCount(id = R.id.bonusCardsGrid, property = "cardListCount")
	public int getBonusCardsCount()
	{
		// The grid's item count. Every position passed to the other getters must be below this
		// value.
		return loyaltyProgramList.size();
	}

	@BindingAnnotations.ImageResource(id = R.id.cardImageView, property = "cardImage")
	public int getProgramImage(int position)
	{
		return this.loyaltyProgramList.get(position).getImageResId();
	}

	@BindingAnnotations.Text(id = R.id.cardTitle, property = "cardTitle")
	public String getProgramTitle(int position)
	{
		return this.loyaltyProgramList.get(position).getTitle();
	}

	@BindingAnnotations.TransitionName(id = R.id.transitionMarker, property = "transitionName")
	public String getTransitionName(int position)
	{
		// Inserts the program type into the transition_bonus_card format. Only the phone marker
		// gets the name when isTablet is false; the tablet getter returns null then, so only one
		// view carries it.
		return !isTablet ? String
				.format(context.getString(R.string.transition_bonus_card), loyaltyProgramList.get(position).getType()) : null;
	}

	@BindingAnnotations.TransitionName(id = R.id.transitionMarkerTablet, property = "transitionName")
	public String getTransitionNameTablet(int position)
	{
		return isTablet ? String
				.format(context.getString(R.string.transition_bonus_card), loyaltyProgramList.get(position).getType()) : null;
	}

	@BindingAnnotations.OnClick(id = R.id.transitionMarker)
	public void openLoyaltyCard(int position)
	{
		// Bound only to the phone marker id. The listener gets the program type and its position.
		listener.onLoyaltyProgramClicked(loyaltyProgramList.get(position).getType(), position);
	}

	public void setLoyaltyPrograms(List<HRSLoyaltyProgram> loyaltyPrograms)
	{
		// Clearing first makes repeated calls replace the list rather than append to it. A null
		// argument makes addAll throw.
		this.loyaltyProgramList.clear();
		this.loyaltyProgramList.addAll(loyaltyPrograms);
	}
}
