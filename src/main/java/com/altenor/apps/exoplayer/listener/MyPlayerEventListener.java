/*
 * Reacts to player events by updating the image button held by MyExoPlayer and sending integer
 * message codes to the activity's handler. onPlayerStateChanged sets the button's icon and
 * visibility for each playback state. When playback ends it turns off the controller and signals
 * the handler in a way that depends on the player view mode. onPositionDiscontinuity forwards the
 * new window index as the message's what, and onPlayerError only passes the error text to
 * Common.Companion.logEvent.
 */
package com.altenor.apps.exoplayer.listener;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.altenor.apps.exoplayer.BasePlayerActivity;
import com.altenor.apps.exoplayer.MyExoPlayer;
import com.altenor.apps.utils.Common;
import com.altenor.apps.utils.Const;
import com.altenor.chinesedrama.R;

public class MyPlayerEventListener implements Player.EventListener {
    public final MyExoPlayer myExoPlayer;
    public final Handler handler;

    public MyPlayerEventListener(MyExoPlayer myExoPlayer, BasePlayerActivity.MyPlayerHandler handler) {
        this.myExoPlayer = myExoPlayer;
        this.handler = handler;
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {

        // Both checks are needed because logEvent receives the message string; an error without a
        // message is not logged at all.
        if (error != null && error.getMessage() != null) {
            Common.Companion.logEvent("ExoPlayerError", "ErrorReason", error.getMessage());
        }

    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        switch (playbackState) {
            case Player.STATE_IDLE:
                Log.d("Player", "ExoPlayer.STATE_IDLE" + "      - " + "playWhenReady: " + playWhenReady);

                break;

            case Player.STATE_BUFFERING:
                Log.d("Player", "ExoPlayer.STATE_BUFFERING" + " - " + "playWhenReady: " + playWhenReady);
                // While buffering, the icon becomes pause but the button's visibility is left
                // unchanged.
                myExoPlayer.getImageButton().setImageResource(R.drawable.exo_controls_pause);
                break;

            case Player.STATE_READY:
                Log.d("Player", "ExoPlayer.STATE_READY" + "     - " + "playWhenReady: " + playWhenReady);
                // STATE_READY covers both playing and ready-but-paused, so isPlaying picks the
                // branch. Playing hides the button with a pause icon and sends code 80. Paused
                // brings the button to the front with a play icon and sends code 64.
                if (myExoPlayer.getPlayer().isPlaying()) {
                    myExoPlayer.getImageButton().setVisibility(View.INVISIBLE);
                    myExoPlayer.getImageButton().setImageResource(R.drawable.exo_controls_pause);
                    handler.sendEmptyMessage(80);
                } else {
                    // Moving the button to the top of its parent's drawing order keeps it above
                    // sibling views such as the player surface.
                    myExoPlayer.getImageButton().bringToFront();
                    myExoPlayer.getImageButton().setVisibility(View.VISIBLE);
                    myExoPlayer.getImageButton().setImageResource(R.drawable.exo_controls_play);
                    handler.sendEmptyMessage(64);
                }
                break;

            case Player.STATE_ENDED:
                // 隔離播放控制器
                myExoPlayer.getPlayerView().setUseController(false);
                myExoPlayer.getPlayerView().hideController();
                // 顯示播放按鈕
                myExoPlayer.getImageButton().bringToFront();
                myExoPlayer.getImageButton().setVisibility(View.VISIBLE);

                // 播放完畢
                if (handler != null) {
                    // Branches on the enum's ordinal, so reordering its constants changes the
                    // behaviour. Ordinal 0 sends code 16 at once, ordinal 1 posts the close code
                    // after 500 ms, and any other ordinal sends nothing.
                    switch (myExoPlayer.getPlayerViewEnum().ordinal()) {
                        case 0:
                            // Activity 播放
                            handler.sendEmptyMessage(16);
                            break;

                        case 1:
                            // 跳視窗播放
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    handler.sendEmptyMessage(Const.PICTURE_IN_PICTURE_MODE_PLAYER_CLOSE);
                                }

                            }, 500L);
                            break;

                        default:
                            break;
                    }
                }
                break;

            default:
                Log.d("Player", "UNKNOWN_STATE             - playWhenReady: " + playWhenReady);
                break;
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        // Only automatic transitions and seeks are forwarded; other discontinuity reasons are
        // ignored.
        switch (reason) {
            case Player.DISCONTINUITY_REASON_AUTO_TRANSITION:
                // 當播放自動從一個項目轉換到下一個項目
                Log.d("Player", "\u5f53\u64ad\u653e\u81ea\u52a8\u4ece\u4e00\u4e2a\u9879\u76ee\u8f6c\u6362\u5230\u4e0b\u4e00\u4e2a\u9879\u76ee *** index = " + myExoPlayer.getPlayer().getCurrentWindowIndex());
                // Message.obtain takes a message from the shared pool. Its what carries the window
                // index, so an automatic advance from the first item to the second sends what = 1.
                Message message = Message.obtain();
                message.what = myExoPlayer.getPlayer().getCurrentWindowIndex();
                handler.sendMessage(message);
                break;

            case Player.DISCONTINUITY_REASON_SEEK:
                // 當前播放項目作為搜索操作的一部分而改變
                Log.d("Player", "\u5f53\u524d\u64ad\u653e\u9879\u76ee\u4f5c\u4e3a\u641c\u7d22\u64cd\u4f5c\u7684\u4e00\u90e8\u5206\u800c\u6539\u53d8 *** index = " + myExoPlayer.getPlayer().getCurrentWindowIndex());
                // A seek sends the current index even when it stays within the same item.
                message = Message.obtain();
                message.what = myExoPlayer.getPlayer().getCurrentWindowIndex();
                handler.sendMessage(message);
                break;
        }
    }
}
