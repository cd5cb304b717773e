/*
 * One scoring band, with its range and score held as strings.
 */
package com.bradelor.score.bean

class ScoreRulerBean {
    var min=""
    var max=""
    var score=""
}
