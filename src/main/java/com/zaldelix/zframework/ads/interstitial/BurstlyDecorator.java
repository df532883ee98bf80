/*
 * Wraps every Burstly fullscreen interstitial view in a container that adds a close button in the
 * top-right corner, for a fixed list of network ids. init registers one shared instance under each
 * id, and deinit unregisters the same ids and drops that instance. decorate remembers the
 * interstitial activity it was given. A click on the button finishes that activity and clears the
 * reference, so later clicks do nothing.
 */
package com.zaldelix.zframework.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.burstly.lib.component.networkcomponent.burstly.BurstlyFullscreenActivity;
import com.zaldelix.zbuild.ZR;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class BurstlyDecorator implements BurstlyFullscreenActivity.IDecorator, View.OnClickListener
{

    /**
     * Held weakly so that the static shared instance does not keep a finished fullscreen activity
     * reachable. Each call to decorate replaces it, so only the most recent activity can be
     * closed.
     */
    private WeakReference<Activity> mInterstitialActivity;
    /**
     * The one instance that is registered under every network id. init replaces it and deinit
     * clears it.
     */
    private static BurstlyDecorator sDecorator;
     
    /**
     * These network ids get the close button. init and deinit both loop over this set, so an id
     * added here is registered and also removed.
     */
    private static Set<String> networks = new HashSet<String>();
     
   
    static {
		
        // Add networks ids
        networks.add("admob");
        networks.add("burstlyImage");
        networks.add("burstlyScript");
        networks.add("burstlyText");
        networks.add("burstlyVideo");
        networks.add("greystripe");
        networks.add("inmobi");
        networks.add("jumptap");
        networks.add("millennial");
    }
     
     
    public static void init(Context context)
    {
        sDecorator = new BurstlyDecorator();
     
        for (String networkName : networks)
        {
            // The same decorator object is registered for each of the nine ids.
            BurstlyFullscreenActivity.addDecorator(networkName, sDecorator);
        }
    }
    
    public static void deinit()
    {
    	for (String networkName : networks)
        {
            // Unregisters by id, using the same set as init, so every registration is undone.
            BurstlyFullscreenActivity.removeDecorator(networkName);
        }
    	
    	sDecorator = null;
    }

    /**
     * Private, so instances come only from init.
     */
    private BurstlyDecorator()
    {	
    }

    @Override
    public View decorate(View original, Activity interstitialActivity)
    {
        mInterstitialActivity = new WeakReference<Activity>(interstitialActivity);
     
        // Create close button
        ImageView closeButton = new ImageView(mInterstitialActivity.get());
        // The listener is this shared decorator, so onClick finishes whichever activity decorate
        // stored last.
        closeButton.setImageResource(ZR.drawable.button_close);
        closeButton.setOnClickListener(this);
     
        // Create layout, where we place original view & button
        RelativeLayout containerView = new RelativeLayout(mInterstitialActivity.get());
     
        // Place original view & button into layout with new params
        RelativeLayout.LayoutParams origViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centres the ad view in the full-screen container.
        origViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        containerView.addView(original, origViewParams);
 
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
     
        // The button is added after the ad view, so it is drawn on top of the ad where the two
        // overlap.
        containerView.addView(closeButton, buttonParams);
     
        return containerView;
    }
     
    /**
     * Synchronized so that two quick clicks cannot both finish the activity and clear the
     * reference at the same time.
     */
    @Override
    public synchronized void onClick(View view)
    {
        if (mInterstitialActivity != null)
        {
            Activity interstitialActivity = mInterstitialActivity.get();
     
            if (interstitialActivity != null)
            {
                interstitialActivity.finish();
                // Clearing the reference turns any later click into a no-op until the next call to
                // decorate.
                mInterstitialActivity = null;
            }
        }
    }

}
