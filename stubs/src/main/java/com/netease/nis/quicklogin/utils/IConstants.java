// Stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin.utils.IConstants).
package com.netease.nis.quicklogin.utils;

public interface IConstants {
    enum OperatorType {
        TYPE_CM, TYPE_CU, TYPE_CT, TYPE_UNKNOWN
    }
}
