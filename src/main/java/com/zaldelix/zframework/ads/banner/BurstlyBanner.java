/*
 * Shows one Burstly banner at the bottom centre of a RelativeLayout supplied by the caller, and
 * forwards the screen's lifecycle to it. The constructor builds the layout rules and starts the
 * SDK. setup creates the view and requests an ad. show and hide then add or remove that view.
 * Every view operation is posted with runOnUiThread, so burstlyView and visible are read and
 * written on the UI thread. Each of these methods returns early while burstlyView is null, so
 * setup's runnable must run before any of them has an effect. Of the listener callbacks, only
 * didLoad does anything: it reports through bannerLoaded.
 */
package com.zaldelix.zframework.ads.banner;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.burstly.lib.BurstlySdk;
import com.burstly.lib.ui.AdSize;
import com.burstly.lib.ui.BurstlyView;
import com.burstly.lib.ui.IBurstlyAdListener;
import com.burstly.lib.util.LoggerExt;
import com.zaldelix.zframework.ZLifecycle;

public class BurstlyBanner extends ZAbstractAdBanner implements ZLifecycle, IBurstlyAdListener {


    /**
     * Used both to create the view and to post all view work to the UI thread.
     */
    protected Activity activity;
    /**
     * Stays null until setup's runnable runs, and every other method checks for that.
     */
    protected BurstlyView burstlyView = null;
    protected RelativeLayout parentLayout;
    /**
     * Built once in the constructor and reused for every addView in show, so the placement is the
     * same each time.
     */
    protected RelativeLayout.LayoutParams params;
    /**
     * Tracks whether the view is attached to parentLayout, so that repeated show or hide calls do
     * not add the view twice or remove it twice.
     */
    protected boolean visible = false;

    public BurstlyBanner(Activity activity, RelativeLayout layout) {
        super();
        this.activity = activity;
        this.parentLayout = layout;
        this.params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ABOVE, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.alignWithParent = true;
        
        // Starts the SDK here, before setup can create a BurstlyView.
        BurstlySdk.init(activity);
        if ("release".contains("release")) LoggerExt.setLogLevel(7);
    }

    public void setup()
    {
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
            	// A new view replaces any earlier one without destroying it, so calling setup a
            	// second time leaves the old view alone.
            	burstlyView = new BurstlyView(activity);
            	burstlyView.setPublisherId("YOUR_BURSTLY_PUBLISHER_ID");
            	burstlyView.setZoneId("YOUR_BURSTLY_BANNER_ZONE_ID");
            	burstlyView.setBurstlyViewId("banner");
            	// Registers this object, so the SDK's callbacks below (for example didLoad) reach
            	// it.
            	burstlyView.setBurstlyAdListener(BurstlyBanner.this);
            	burstlyView.sendRequestForAd();
            }
        });
    }

    public void show() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (null == burstlyView) return;
                if (visible) return;

                // Tells the view it is on screen before attaching it, which is the reverse of the
                // order used in hide.
                burstlyView.onShowActivity();
                parentLayout.addView(burstlyView, params);
                visible = true;
            }
        });
    }
    public void hide() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (null == burstlyView) return;
                if (!visible) return;

                // Tells the view it is hidden and then detaches it, and sets visible to false so
                // that a later show can attach it again.
                burstlyView.onHideActivity();
                parentLayout.removeView(burstlyView);
                visible = false;
            }
        });
    }
    public void zOnPause() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (null == burstlyView) return;
                // Only pauses the view. It stays attached and visible keeps its value, so show and
                // hide keep working after resume.
                burstlyView.onHideActivity();
            }
        });
    }
    public void zOnResume() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (null == burstlyView) return;
                burstlyView.onShowActivity();
            }
        });
    }
    public void zOnDestroy() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (null == burstlyView) return;
                // Destroys the view but leaves the field set and the view still attached, so later
                // show and hide calls still reach the destroyed object.
                burstlyView.destroy();
            }
        });
    }


    @Override
    public void onShow() {
    	
    }

    @Override
    public void onCollapse() {
    	
    }

    @Override
    public void onHide() {
    	
    }

    @Override
    public void onExpand(boolean b) {
    	
    }

    @Override
    public void viewDidChangeSize(AdSize adSize, AdSize adSize2) {
    	
    }

    @Override
	public void didLoad(String adNetworkName, boolean success)
	{
    	// The callback fires whether success is true or false, so bannerLoaded is called on a
    	// failed load as well.
    	bannerLoaded();
	}
	@Override
	public void failedToLoad(String adNetworkName)
	{
		
	}
	@Override
	public void attemptingToLoad(String nextAdNetworkName)
	{
		
	}
	@Override
	public void didPrecacheAd(String adNetworkName)
	{
		
	}
	@Override
	public void adNetworkPresentFullScreen(String adNetworkName)
	{
		
	}
	@Override
	public void adNetworkDismissFullScreen(String adNetworkName)
	{
		
	}
	@Override
	public void adNetworkWasClicked(String adNetworkName)
	{
		
	}
	@Override
	public void requestThrottled(int secondsToWaitUntilNextRequest)
	{
		
	}
	@Override
	public void failedToDisplayAds()
	{
		
	}

	@Override
	public void startRequestToServer() {}

	@Override
	public void finishRequestToServer() {}
}
