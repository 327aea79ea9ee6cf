/*
 * Plain holder for the raw definition text, the field names taken from it, and a name.
 */
package infoc.data;

import java.util.List;

/**
 * One kfmt line; packetId -1 until CmGameUtils.serializeData has parsed the definition.
 */
public class DatFileItem {
    public int packetId = -1;
    public String definition;
    public List<String> fieldNames;
    public String name;
}
