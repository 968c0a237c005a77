/*
 * Fragment base that only fixes AbsFragment's binding type to a ViewBinding subtype.
 */
package app.ui.base

import androidx.viewbinding.ViewBinding
import com.dravavel.fileall.suite.app.AbsFragment

abstract class BaseBindingFragment<VB : ViewBinding> : AbsFragment<VB>() {}
