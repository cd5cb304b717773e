package com.bradelor.score.bean

import java.io.Serializable

/**
 * One score rule of a shop score item: a staff number in [min, max] earns score points.
 */
class ShopScoreRulerBean : Serializable {
    var min = 0
    var max = 0
    var score = 0
}
