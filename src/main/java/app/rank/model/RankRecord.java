/*
 * Plain holder pairing a name with a count; fields are set directly.
 */
package app.rank.model;

public class RankRecord {

    public String name;

    public RankRecord() {
    }

    public int count;
}
