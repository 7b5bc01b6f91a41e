// Stand-in for the push/marketing SDK's scheduled-alarm job service com.ad4screen.sdk.jobs.AlarmJobService: finishes each job.
package com.ad4screen.sdk.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class AlarmJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
