package com.altenor.apps.xuefeng

/**
 * An entry of Config's drawer list.
 */
class MovieGroupSetting
