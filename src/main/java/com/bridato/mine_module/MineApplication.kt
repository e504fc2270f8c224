/*
 * An application class that adds nothing to BaseApplication.
 */
package com.bridato.mine_module

import com.dorbero.base.mei.BaseApplication

class MineApplication : BaseApplication() {

}
