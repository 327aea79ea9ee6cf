/*
 * Empty base type extended by RecommendBanner and RecommendCard, with no members.
 */
package app.recommend.item;

public class RecommendBase {
}
