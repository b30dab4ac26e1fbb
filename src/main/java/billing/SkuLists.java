package billing;

import java.util.Arrays;
import java.util.List;

/**
 * SKUs definitions.
 */
public interface SkuLists {

    // Subscription products.
    List<String> subscriptionSkus = Arrays.asList("addtextphoto.sub.yearly.001", "addtextphotosub.moths.001",
        "addtextphoto.sub.yearly.002", "addtextphoto.sub.moths.002");

    // One-time products.
    List<String> lifetimeSkus = Arrays.asList("addtextphoto.forever.001", "addtextphoto.forever.002");


    // All SKUs, both subscriptions and one-time products.
    List<String> allSkus = Arrays.asList(
        "addtextphoto.sub.yearly.001", "addtextphotosub.moths.001",
        "addtextphoto.sub.yearly.002", "addtextphoto.sub.moths.002",
        "addtextphoto.forever.001", "addtextphoto.forever.002");
}
