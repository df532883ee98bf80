// Stand-in for the Burstly ad SDK (an ad service, not rebuilt): shows a held ad as a plain coloured
// view, passed through the decorator registered for its network.
package com.burstly.lib.component.networkcomponent.burstly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.burstly.lib.ui.IBurstlyAdListener;

import java.util.HashMap;
import java.util.Map;

public class BurstlyFullscreenActivity extends Activity {
	public interface IDecorator {
		View decorate(View original, Activity interstitialActivity);
	}

	private static final Map<String, IDecorator> decorators = new HashMap<String, IDecorator>();
	private static IBurstlyAdListener requester;
	private String network;

	public static void addDecorator(String network, IDecorator decorator) {
		decorators.put(network, decorator);
	}

	public static void removeDecorator(String network) {
		decorators.remove(network);
	}

	public static void present(Context context, String network, IBurstlyAdListener listener) {
		requester = listener;
		context.startActivity(new Intent(context, BurstlyFullscreenActivity.class).putExtra("network", network));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		network = getIntent().getStringExtra("network");
		// The stub shows only a TextView naming the network, where the real SDK renders the ad it
		// fetched.
		TextView ad = new TextView(this);
		ad.setText("Ad from " + network);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(Color.rgb(30, 80, 160));
		ad.setPadding(80, 80, 80, 80);
		IDecorator decorator = decorators.get(network);
		setContentView(null == decorator ? ad : decorator.decorate(ad, this));
	}

	@Override
	public void finish() {
		super.finish();
		requester.adNetworkDismissFullScreen(network);
	}
}
