/*
 * A single callback run when YesDialog's confirm button is clicked.
 */
package com.sydadex.xiashu.widget.inter;

import com.sydadex.xiashu.widget.dialog.YesDialog;

public abstract class YesDialogActionAbstract {
    public abstract void action(YesDialog yesDialog);
}
