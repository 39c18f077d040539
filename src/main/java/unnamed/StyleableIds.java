package unnamed;

/**
 * Styleable attribute arrays and their index constants. Each Name_attr constant is the position of
 * that attribute inside the array called Name, used when reading a TypedArray built from that
 * array.
 */
public final class StyleableIds
{
	/**
	 * ActionButton, DeleteZone and HandleView all start with the same attribute id. In each of
	 * them it is called direction and read at index 0.
	 */
	public static final int[] ActionButton = { 0x7f010000, 0x7f01001f, 0x7f010020 };

	/**
	 * Index 2 is the third entry. Reordering the array without renumbering these constants would
	 * read a different attribute.
	 */
	public static final int ActionButton_background = 2;

	// aapt resource value: 0
	public static final int ActionButton_direction = 0;

	// aapt resource value: 1
	public static final int ActionButton_ident = 1;

	// aapt resource value: {}
	public static final int[] AllAppsGridView = { };

	/**
	 * The empty AllAppsGridView array above yields a TypedArray of length zero, and no index
	 * constant exists for it.
	 */
	public static final int[] AllAppsSlidingView = { 0x7f010016, 0x7f010017 };

	public static final int AllAppsSlidingView_listSelector = 1;

	// aapt resource value: 0
	public static final int AllAppsSlidingView_pager_height = 0;

	/**
	 * Eight attributes at indexes 0 to 7, with longAxisCells (7) last. MiniLauncher reuses the
	 * first two ids, so cellWidth and cellHeight sit at 0 and 1 there too.
	 */
	public static final int[] CellLayout = { 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009 };

	// aapt resource value: 1
	public static final int CellLayout_cellHeight = 1;

	// aapt resource value: 0
	public static final int CellLayout_cellWidth = 0;

	// aapt resource value: 7
	public static final int CellLayout_longAxisCells = 7;

	// aapt resource value: 3
	public static final int CellLayout_longAxisEndPadding = 3;

	// aapt resource value: 2
	public static final int CellLayout_longAxisStartPadding = 2;

	// aapt resource value: 6
	public static final int CellLayout_shortAxisCells = 6;

	// aapt resource value: 5
	public static final int CellLayout_shortAxisEndPadding = 5;

	// aapt resource value: 4
	public static final int CellLayout_shortAxisStartPadding = 4;

	public static final int[] DeleteZone = { 0x7f010000 };

	// aapt resource value: 0
	public static final int DeleteZone_direction = 0;

	public static final int[] DockBar = { 0x7f010018, 0x7f010019, 0x7f01001a };

	// aapt resource value: 1
	public static final int DockBar_content = 1;

	// aapt resource value: 0
	public static final int DockBar_handle = 0;

	// aapt resource value: 2
	public static final int DockBar_position = 2;

	/**
	 * Twelve attributes at indexes 0 to 11. The index constants below are listed by name, not by
	 * position.
	 */
	public static final int[] Favorite = { 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015 };

	// aapt resource value: 0
	public static final int Favorite_className = 0;

	// aapt resource value: 11
	public static final int Favorite_container = 11;

	// aapt resource value: 8
	public static final int Favorite_icon = 8;

	// aapt resource value: 1
	public static final int Favorite_packageName = 1;

	// aapt resource value: 2
	public static final int Favorite_preferName = 2;

	// aapt resource value: 3
	public static final int Favorite_screen = 3;

	// aapt resource value: 6
	public static final int Favorite_spanX = 6;

	// aapt resource value: 7
	public static final int Favorite_spanY = 7;

	// aapt resource value: 9
	public static final int Favorite_title = 9;

	// aapt resource value: 10
	public static final int Favorite_uri = 10;

	// aapt resource value: 4
	public static final int Favorite_x = 4;

	// aapt resource value: 5
	public static final int Favorite_y = 5;

	public static final int[] HandleView = { 0x7f010000 };

	// aapt resource value: 0
	public static final int HandleView_direction = 0;

	public static final int[] MiniLauncher = { 0x7f010002, 0x7f010003, 0x7f01001d, 0x7f01001e };

	// aapt resource value: 1
	public static final int MiniLauncher_cellHeight = 1;

	// aapt resource value: 0
	public static final int MiniLauncher_cellWidth = 0;

	// aapt resource value: 3
	public static final int MiniLauncher_cells = 3;

	// aapt resource value: 2
	public static final int MiniLauncher_orientation = 2;

	public static final int[] SliderView = { 0x7f01001b, 0x7f01001c };

	// aapt resource value: 0
	public static final int SliderView_slideDirections = 0;

	// aapt resource value: 1
	public static final int SliderView_targetDistance = 1;

	public static final int[] Workspace = { 0x7f010001 };

	// aapt resource value: 0
	public static final int Workspace_defaultScreen = 0;

	/**
	 * Nine attributes at indexes 0 to 8. As in every array here, the ids are kept in ascending
	 * order.
	 */
	public static final int[] advert = { 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029 };

	// aapt resource value: 2
	public static final int advert_advTitle = 2;

	// aapt resource value: 7
	public static final int advert_advspanX = 7;

	// aapt resource value: 8
	public static final int advert_advspanY = 8;

	// aapt resource value: 4
	public static final int advert_apkurl = 4;

	// aapt resource value: 3
	public static final int advert_describe = 3;

	// aapt resource value: 5
	public static final int advert_iconurl = 5;

	// aapt resource value: 0
	public static final int advert_id = 0;

	// aapt resource value: 6
	public static final int advert_imgurl = 6;

	// aapt resource value: 1
	public static final int advert_packagename = 1;
}
