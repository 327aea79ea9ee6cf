/*
 * Empty subclass of RecommendBase that adds no fields or methods.
 */
package app.recommend.item;

public class RecommendBanner extends RecommendBase {
}
