// Stand-in for Alibaba OpenIM (com.alibaba.mobileim.aop.Pointcut): where a customisation plugs in.
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
