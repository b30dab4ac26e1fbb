package smartdevelop.ir.eram.showcaseviewlib.config;

/** Stands in for the ShowcaseView (mreram) library's DismissType option (what touch closes the guide); that library is not served. */
public enum DismissType {
    outside, anywhere, targetView, selfView
}
