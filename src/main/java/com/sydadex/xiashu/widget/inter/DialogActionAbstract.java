/*
 * Callbacks for the two YesOrNODialog buttons, each given the dialog that was clicked.
 */
package com.sydadex.xiashu.widget.inter;

import com.sydadex.xiashu.widget.dialog.YesOrNODialog;

/**
 * 自定义YesOrNODialog操作流程抽象类
 */

public abstract class DialogActionAbstract {
    public abstract void rightAction(YesOrNODialog dialog);

    public abstract void leftAction(YesOrNODialog dialog);
}
