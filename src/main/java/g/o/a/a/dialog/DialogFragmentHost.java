package g.o.a.a.dialog;

/**
 * Empty marker type; DialogDelegate accepts implementers only when they are
 * AppCompatDialogFragment instances.
 */
public interface DialogFragmentHost {
}
