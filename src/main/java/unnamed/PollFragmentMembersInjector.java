/*
 * Sets a poll fragment's survey configuration field to the given poll data.
 */
package unnamed;

import com.garnolor.android.common.usersurvey.PollFragment;

public final class PollFragmentMembersInjector implements MembersInjector<PollFragment>  {

  public static void injectFragment(PollFragment instance, PollData pollData) {
    instance.surveyConfig = pollData;
  }
}
