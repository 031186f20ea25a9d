/*
 * Assigns the splash activity's two view fields from views found in the given root, and nulls them
 * again on unbind.
 */
package it.mediastreaming.babayaga;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ViewFinder;

public class XRadioSplashActivity_ViewBinding implements Unbinder {
  private XRadioSplashActivity target;

  public XRadioSplashActivity_ViewBinding(XRadioSplashActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed; the quoted field name identifies the binding if the view
    // is missing or of the wrong type.
    target.mProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", AVLoadingIndicatorView.class);
    target.mLayoutBg = ViewFinder.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    XRadioSplashActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mLayoutBg = null;
  }
}
