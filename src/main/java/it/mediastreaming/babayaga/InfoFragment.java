/*
 * Adds nothing to WebFragment; the privacy policy menu entry opens it with its page link.
 */
package it.mediastreaming.babayaga;

public class InfoFragment extends WebFragment {
}
