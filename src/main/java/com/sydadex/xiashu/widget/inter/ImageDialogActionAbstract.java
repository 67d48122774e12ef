/*
 * Callbacks for the left and right YesOrNOImageViewDialog buttons, each given that dialog.
 */
package com.sydadex.xiashu.widget.inter;

import com.sydadex.xiashu.widget.dialog.YesOrNOImageViewDialog;

public abstract class ImageDialogActionAbstract {
    public abstract void rightAction(YesOrNOImageViewDialog dialog);

    public abstract void leftAction(YesOrNOImageViewDialog dialog);

}
