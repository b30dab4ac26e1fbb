package dialog;

/** A dialog whose button runs one action (PackageClickListener kind 3). */
public interface ActionDialog {
    void performAction();
}
