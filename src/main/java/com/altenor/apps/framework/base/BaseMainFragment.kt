package com.altenor.apps.framework.base

import androidx.fragment.app.Fragment

/**
 * Common parent of the four bottom-navigation tabs (Home, Recommend, Saved, About).
 */
open class BaseMainFragment : Fragment()
