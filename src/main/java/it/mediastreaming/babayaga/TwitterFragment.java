/*
 * Adds no members to WebFragment, so this fragment behaves exactly as its parent.
 */
package it.mediastreaming.babayaga;

public class TwitterFragment extends WebFragment {
}
