/*
 * Holds the list of named longitude/latitude points kept in viaPoints.
 */
package com.bradelor.commen.bean;

import java.util.List;

public class BDBean{

    public List<BDPlanBean> viaPoints;

}
