/*
 * Empty subclass of RecommendBase that adds no fields or methods.
 */
package app.recommend.item;

public class RecommendCard extends RecommendBase {
}
