/*
 * Keeps a thread-safe list of handler and listener pairs, and delivers each bandwidth sample by
 * posting it on the Handler given with that listener. Adding a listener first removes any earlier
 * registration of the same instance.
 */
package com.google.android.exoplayer2.upstream;

import android.os.Handler;

import com.google.android.exoplayer2.util.Assertions;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BandwidthMeter$EventListener$EventDispatcher{

    private final CopyOnWriteArrayList<BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener> listeners;

    public BandwidthMeter$EventListener$EventDispatcher() {
        this.listeners=new CopyOnWriteArrayList<BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener>();
    }

    public void addListener(Handler handler, BandwidthMeter$EventListener eventListener) {
        Assertions.checkNotNull(handler);
        Assertions.checkNotNull(eventListener);
        // Removing first means that re-adding the same listener replaces its handler, so it does
        // not get each sample twice.
        this.removeListener(eventListener);
        this.listeners.add(new BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener(handler,eventListener));
    }

    public void bandwidthSample(int elapsedMs, long bytes, long bitrate) {
        for(BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener listener:this.listeners) {
            // An iteration that began before removeListener can still reach a released pair, and
            // this flag stops new posts to it.
            if(listener.released) {
                continue;
            }

            listener.handler.post(() -> listener.listener.onBandwidthSample(elapsedMs,bytes,bitrate));
        }
    }

    public void removeListener(BandwidthMeter$EventListener eventListener) {
        for(BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener listener:this.listeners) {
            if(listener.listener==eventListener) {
                listener.release();
                // Removing inside the loop is allowed because CopyOnWriteArrayList iterators walk
                // a snapshot and never throw ConcurrentModificationException.
                this.listeners.remove(listener);
            }
        }
    }
}
