/*
 * Adds nothing to WebFragment, whose onCreate loads the "url" extra in a WebView.
 */
package it.mediastreaming.babayaga;

public class FacebookFragment extends WebFragment {
}
