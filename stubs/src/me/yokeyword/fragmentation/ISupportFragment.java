// Small working replacement of the Fragmentation library (not served): the members the app calls.
package me.yokeyword.fragmentation;

/**
 * A fragment that takes part in the back key and in the visibility callbacks.
 */
public interface ISupportFragment {

    /** @return true when the fragment consumed the back key */
    boolean onBackPressedSupport();
}
