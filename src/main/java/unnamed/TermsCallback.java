/*
 * Has a single method, so a lambda or a method reference can implement it.
 */
package unnamed;

/** Called once the terms are accepted, or at once when no terms dialog is shown. */
public interface TermsCallback {
    void onTermsAccepted();
}
