// Stand-in for Alibaba OpenIM (com.alibaba.mobileim.conversation.YWMessage): an IM message.
package com.alibaba.mobileim.conversation;

public interface YWMessage {
}
