package unnamed;

/**
 * Attribute resource ids: those of StyleableIds.advert, in its order.
 */
public final class AttrIds {
    public static final int id = 0x7f010021;
    public static final int packagename = 0x7f010022;
    public static final int advTitle = 0x7f010023;
    public static final int describe = 0x7f010024;
    public static final int apkurl = 0x7f010025;
    public static final int iconurl = 0x7f010026;
    public static final int imgurl = 0x7f010027;
    public static final int advspanX = 0x7f010028;
    public static final int advspanY = 0x7f010029;
}
