/*
 * Adds nothing to WebFragment; the home screen's button3 opens it with a page link.
 */
package it.mediastreaming.babayaga;

public class InstagramFragment extends WebFragment {
}
