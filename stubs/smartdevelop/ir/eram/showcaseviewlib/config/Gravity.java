package smartdevelop.ir.eram.showcaseviewlib.config;

/** Stands in for the ShowcaseView (mreram) library's Gravity option (where the message box sits relative to the target); that library is not served. */
public enum Gravity {
    auto, center
}
