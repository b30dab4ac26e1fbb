package smartdevelop.ir.eram.showcaseviewlib.config;

/** Stands in for the ShowcaseView (mreram) library's PointerType option (the pointer drawn at the target); that library is not served. */
public enum PointerType {
    circle, arrow, none
}
