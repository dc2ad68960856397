/*
 * Once a sound finishes loading, plays sample 1 at full volume with the activity's count as the
 * loop count, and stores the returned stream id on the activity.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.media.SoundPool;

class PopAlarmSoundLoadListener
  implements SoundPool.OnLoadCompleteListener
{
  final PopAlarmActivity activity;
  
  PopAlarmSoundLoadListener(PopAlarmActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
  {
    this.activity.streamId = this.activity.pool.play(1, 1.0F, 1.0F, 1, this.activity.count, 1.0F);
  }
}
