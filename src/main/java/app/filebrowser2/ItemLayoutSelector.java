/*
 * Maps a grid column count to a layout value for one of several item families, picked by the mode
 * number given at construction. invoke returns Object because the families are different types.
 * Modes 0 and 1 give ItemLayout values through resolveIconLayout, 2 a ViewMode, 3 a FileViewType,
 * 4 a CategoryViewMode, 5 to 7 a CategoryItemLayout through resolveListLayout, and any other mode
 * a VideoViewMode. Each family has one value for each of GridColumns ONE to FOUR, and any other
 * column value throws.
 */
package app.filebrowser2;

import app.home.categories.CategoryViewMode;

import app.home.categories2.CategoryItemLayout;

import enums.EnumErrors;

import app.filelist.FileViewType;

import app.filelist.ui.ViewMode;

import app.grid.GridColumns;

import kotlin.jvm.internal.Lambda;

import range.Checks;

import suppliers.ValueSupplier;

import file.list.VideoViewMode;

public final class ItemLayoutSelector extends Lambda implements ValueSupplier {
    public final int mode;
    public final GridColumns gridColumns;

    public ItemLayoutSelector(GridColumns gridColumns, int mode) {
        // Arity zero matches the no-argument invoke.
        super(0);
        this.mode = mode;
        this.gridColumns = gridColumns;
    }

    @Override
    public final Object invoke() {
        GridColumns gridColumns = this.gridColumns;
        switch (mode) {
            case 0:
            case 1:
                // Delegated so callers that need an ItemLayout can call resolveIconLayout directly
                // instead of casting invoke's result.
                return resolveIconLayout();
            case 2: {
                EnumErrors errors = GridColumns.ERRORS;
                ViewMode layout;
                // Each column step moves one constant up in the family: ONE gives GRID_2, and FOUR
                // gives GRID_5.
                if (Checks.areEqual(gridColumns, GridColumns.ONE)) {
                    layout = ViewMode.GRID_2;
                } else if (Checks.areEqual(gridColumns, GridColumns.TWO)) {
                    layout = ViewMode.GRID_3;
                } else if (Checks.areEqual(gridColumns, GridColumns.THREE)) {
                    layout = ViewMode.GRID_4;
                } else {
                    // FOUR is checked explicitly, so a column value outside the four known ones
                    // throws instead of getting the largest layout.
                    if (!Checks.areEqual(gridColumns, GridColumns.FOUR)) {
                        throw errors.unexpected();
                    }
                    layout = ViewMode.GRID_5;
                }
                return layout;
            }
            case 3: {
                EnumErrors errors = GridColumns.ERRORS;
                FileViewType layout;
                if (Checks.areEqual(gridColumns, GridColumns.ONE)) {
                    layout = FileViewType.GRID_ONE;
                } else if (Checks.areEqual(gridColumns, GridColumns.TWO)) {
                    layout = FileViewType.GRID_TWO;
                } else if (Checks.areEqual(gridColumns, GridColumns.THREE)) {
                    layout = FileViewType.GRID_THREE;
                } else {
                    if (!Checks.areEqual(gridColumns, GridColumns.FOUR)) {
                        throw errors.unexpected();
                    }
                    layout = FileViewType.GRID_FOUR;
                }
                return layout;
            }
            case 4: {
                EnumErrors errors = GridColumns.ERRORS;
                CategoryViewMode layout;
                if (Checks.areEqual(gridColumns, GridColumns.ONE)) {
                    layout = CategoryViewMode.GRID_2;
                } else if (Checks.areEqual(gridColumns, GridColumns.TWO)) {
                    layout = CategoryViewMode.GRID_3;
                } else if (Checks.areEqual(gridColumns, GridColumns.THREE)) {
                    layout = CategoryViewMode.GRID_4;
                } else {
                    if (!Checks.areEqual(gridColumns, GridColumns.FOUR)) {
                        throw errors.unexpected();
                    }
                    layout = CategoryViewMode.GRID_5;
                }
                return layout;
            }
            case 5:
            case 6:
            case 7:
                // Modes 5, 6 and 7 share resolveListLayout, which tells them apart by mode again.
                return resolveListLayout();
            // Reached by mode 8 and by any mode below 0 or above 8.
            default: {
                EnumErrors errors = GridColumns.ERRORS;
                VideoViewMode layout;
                if (Checks.areEqual(gridColumns, GridColumns.ONE)) {
                    layout = VideoViewMode.GRID_SMALL;
                } else if (Checks.areEqual(gridColumns, GridColumns.TWO)) {
                    layout = VideoViewMode.GRID_MEDIUM;
                } else if (Checks.areEqual(gridColumns, GridColumns.THREE)) {
                    layout = VideoViewMode.GRID_LARGE;
                } else {
                    if (!Checks.areEqual(gridColumns, GridColumns.FOUR)) {
                        throw errors.unexpected();
                    }
                    layout = VideoViewMode.GRID_XLARGE;
                }
                return layout;
            }
        }
    }

    public final ItemLayout resolveIconLayout() {
        GridColumns gridColumns = this.gridColumns;
        // Mode 0 gives file grid layouts and any other mode gives the folder ones. Only invoke's
        // routing limits this method to modes 0 and 1.
        switch (mode) {
            case 0: {
                EnumErrors errors = GridColumns.ERRORS;
                ItemLayout layout;
                if (Checks.areEqual(gridColumns, GridColumns.ONE)) {
                    // For example, FileEntryItem uses mode 0, so TWO columns gives GRID_TWO_ALT,
                    // which uses the same resource as GRID_TWO.
                    layout = ItemLayout.GRID_TWO;
                } else if (Checks.areEqual(gridColumns, GridColumns.TWO)) {
                    layout = ItemLayout.GRID_TWO_ALT;
                } else if (Checks.areEqual(gridColumns, GridColumns.THREE)) {
                    layout = ItemLayout.GRID;
                } else {
                    if (!Checks.areEqual(gridColumns, GridColumns.FOUR)) {
                        throw errors.unexpected();
                    }
                    layout = ItemLayout.GRID_ALT;
                }
                return layout;
            }
            default: {
                EnumErrors errors = GridColumns.ERRORS;
                ItemLayout layout;
                // For example, FolderItem uses mode 1, so THREE columns gives GRID_FOLDER_WIDE.
                if (Checks.areEqual(gridColumns, GridColumns.ONE)) {
                    layout = ItemLayout.GRID_FOLDER;
                } else if (Checks.areEqual(gridColumns, GridColumns.TWO)) {
                    layout = ItemLayout.GRID_FOLDER_ALT;
                } else if (Checks.areEqual(gridColumns, GridColumns.THREE)) {
                    layout = ItemLayout.GRID_FOLDER_WIDE;
                } else {
                    if (!Checks.areEqual(gridColumns, GridColumns.FOUR)) {
                        throw errors.unexpected();
                    }
                    layout = ItemLayout.GRID_FOLDER_LARGE;
                }
                return layout;
            }
        }
    }

    public final CategoryItemLayout resolveListLayout() {
        GridColumns gridColumns = this.gridColumns;
        // Mode 5 gives audio layouts, 6 file layouts and any other mode video layouts, so through
        // invoke the default is reached only with mode 7.
        switch (mode) {
            case 5: {
                EnumErrors errors = GridColumns.ERRORS;
                CategoryItemLayout layout;
                if (Checks.areEqual(gridColumns, GridColumns.ONE)) {
                    // The sizes go from SMALL for ONE column to XL for FOUR columns, the same as
                    // in the file and video branches below.
                    layout = CategoryItemLayout.AUDIO_GRID_SMALL;
                } else if (Checks.areEqual(gridColumns, GridColumns.TWO)) {
                    layout = CategoryItemLayout.AUDIO_GRID_MEDIUM;
                } else if (Checks.areEqual(gridColumns, GridColumns.THREE)) {
                    layout = CategoryItemLayout.AUDIO_GRID_LARGE;
                } else {
                    if (!Checks.areEqual(gridColumns, GridColumns.FOUR)) {
                        throw errors.unexpected();
                    }
                    layout = CategoryItemLayout.AUDIO_GRID_XL;
                }
                return layout;
            }
            case 6: {
                EnumErrors errors = GridColumns.ERRORS;
                CategoryItemLayout layout;
                if (Checks.areEqual(gridColumns, GridColumns.ONE)) {
                    layout = CategoryItemLayout.FILE_GRID_SMALL;
                } else if (Checks.areEqual(gridColumns, GridColumns.TWO)) {
                    layout = CategoryItemLayout.FILE_GRID_MEDIUM;
                } else if (Checks.areEqual(gridColumns, GridColumns.THREE)) {
                    layout = CategoryItemLayout.FILE_GRID_LARGE;
                } else {
                    if (!Checks.areEqual(gridColumns, GridColumns.FOUR)) {
                        throw errors.unexpected();
                    }
                    layout = CategoryItemLayout.FILE_GRID_XL;
                }
                return layout;
            }
            // Any mode other than 5 or 6 lands here, including modes invoke never routes to this
            // method.
            default: {
                EnumErrors errors = GridColumns.ERRORS;
                CategoryItemLayout layout;
                if (Checks.areEqual(gridColumns, GridColumns.ONE)) {
                    layout = CategoryItemLayout.VIDEO_GRID_SMALL;
                } else if (Checks.areEqual(gridColumns, GridColumns.TWO)) {
                    layout = CategoryItemLayout.VIDEO_GRID_MEDIUM;
                } else if (Checks.areEqual(gridColumns, GridColumns.THREE)) {
                    layout = CategoryItemLayout.VIDEO_GRID_LARGE;
                } else {
                    // The same explicit FOUR check as the other branches keeps an unknown column
                    // value from getting the XL layout.
                    if (!Checks.areEqual(gridColumns, GridColumns.FOUR)) {
                        throw errors.unexpected();
                    }
                    layout = CategoryItemLayout.VIDEO_GRID_XL;
                }
                return layout;
            }
        }
    }
}
