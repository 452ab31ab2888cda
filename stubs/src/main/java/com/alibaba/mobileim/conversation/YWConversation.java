// Stand-in for Alibaba OpenIM (com.alibaba.mobileim.conversation.YWConversation): an IM conversation.
package com.alibaba.mobileim.conversation;

public interface YWConversation {
    YWConversationType getConversationType();
}
