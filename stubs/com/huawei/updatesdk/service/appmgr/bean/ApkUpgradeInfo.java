// Stand-in for Huawei update SDK's ApkUpgradeInfo (not served): the update found by a check.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
