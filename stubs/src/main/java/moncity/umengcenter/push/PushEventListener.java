// Stand-in for the maker's Umeng push wrapper (moncity.umengcenter.push): told of every push that arrives.
package moncity.umengcenter.push;

import com.umeng.message.entity.UMessage;

public interface PushEventListener {
    void pushEvent(UMessage msg);
}
