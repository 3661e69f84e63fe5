/*
 * Static one-call forwarders to Android platform builders and services, each taking the target
 * object as its first argument and returning either nothing or that builder for chaining. Many
 * share the name m or m$1, so the overload is chosen purely by parameter types: the same name on
 * PlaybackMetrics.Builder, TrackChangeEvent.Builder or JobInfo.Builder reaches a different setter.
 * No state is kept between calls.
 */
package androidx.core.os

import android.app.job.JobInfo
import android.content.pm.PackageManager
import android.media.metrics.PlaybackMetrics
import android.media.metrics.TrackChangeEvent
import android.os.OutcomeReceiver

import com.google.android.gms.internal.ads.zzazu

import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.util.ArrayList

object `OutcomeReceiverKt$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun `m$1`(builder: PlaybackMetrics.Builder): PlaybackMetrics.Builder {
        return builder.setPlayerVersion("1.4.0-alpha01")
    }

    @JvmStatic
    fun `m$2`(builder: TrackChangeEvent.Builder, str: String?) {
        builder.setContainerMimeType(str)
    }

    @JvmStatic
    fun `m$3`(builder: TrackChangeEvent.Builder, str: String?) {
        builder.setSampleMimeType(str)
    }

    @JvmStatic
    fun `m$1`(builder: TrackChangeEvent.Builder) {
        // Sets track state 1, the platform TRACK_STATE_ON; the one-argument m overload on
        // TrackChangeEvent.Builder below sets 0, TRACK_STATE_OFF.
        builder.setTrackState(1)
    }

    @JvmStatic
    fun `m$1`(builder: TrackChangeEvent.Builder, i: Int) {
        builder.setTrackChangeReason(i)
    }

    @JvmStatic
    fun `m$1`(builder: TrackChangeEvent.Builder, str: String?) {
        builder.setLanguageRegion(str)
    }

    @JvmStatic
    fun m(builder: PlaybackMetrics.Builder): PlaybackMetrics.Builder {
        return builder.setPlayerName("AndroidXMedia3")
    }

    @JvmStatic
    fun m(obj: Any?): OutcomeReceiver<*, *>? {
        // Unchecked cast: null stays null, and any non-null object that is not an OutcomeReceiver
        // throws ClassCastException.
        return obj as OutcomeReceiver<*, *>?
    }

    @JvmStatic
    fun m(builder: JobInfo.Builder) {
        builder.setExpedited(true)
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class, CertificateEncodingException::class)
    fun m(packageManager: PackageManager, str: String, arrayList: ArrayList<Certificate>, listener: zzazu) {
        // Passing false leaves split APKs out of the request; results arrive asynchronously
        // through listener rather than as a return value.
        packageManager.requestChecksums(str, false, 8, arrayList, listener)
    }

    @JvmStatic
    fun m(builder: PlaybackMetrics.Builder, i: Int) {
        builder.setStreamType(i)
    }

    @JvmStatic
    fun m(builder: TrackChangeEvent.Builder) {
        builder.setTrackState(0)
    }

    @JvmStatic
    fun m(builder: TrackChangeEvent.Builder, f: Float) {
        builder.setVideoFrameRate(f)
    }

    @JvmStatic
    fun m(builder: TrackChangeEvent.Builder, i: Int) {
        builder.setAudioSampleRate(i)
    }

    @JvmStatic
    fun m(builder: TrackChangeEvent.Builder, str: String?) {
        builder.setLanguage(str)
    }
}
