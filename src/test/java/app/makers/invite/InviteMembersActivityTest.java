/*
 * Covers the invite entry of the work platform. A type-1 leader opens the invite screen, which
 * must show a code image with a real bitmap and share a mini-program card whose path carries
 * guider 1001 and the coupon id handed over in the intent. A maker with no gift coupons gets only
 * a toast and no new screen.
 */
package app.makers.invite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.JobTest;
import app.makers.main.MakersMainFragmentTest;
import app.valrelin.R;

import org.junit.Test;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InviteMembersActivityTest extends JobTest {

    @Test
    public void inviteShowsTheMiniProgramCodeAndSharesTheCard() {
        Intent intent = MakersMainFragmentTest.tap(root(main(1001, 1)), R.id.iv_invite_member_module_leader);
        String couponId = intent.getStringExtra("couponId");
        Activity invite = follow(intent);
        ImageView code = invite.findViewById(R.id.iv_code);
        // The code image is set after the screen has started, so the test polls for a drawable
        // before it checks the bitmap width.
        waitUntil(() -> code.getDrawable() != null);
        assertTrue(((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() > 0);

        click(root(invite), R.id.tv_invite_member);
        // The share that the click produced is the newest entry in the recorded shares list.
        ShareCenter.Share share = ShareCenter.SHARES.get(ShareCenter.SHARES.size() - 1);
        assertEquals(Platform.WECHAT_MINIPROGRAM, share.platform);
        assertEquals(intent.getStringExtra("shareTitle"), share.bean.getTitle());
        assertEquals("/pages/couponCenter/couponCenter?guidId=1001&couponId=" + couponId, share.bean.miniProgram.getPath());
    }

    @Test
    public void noGiftCouponToShareGivesTheToast() {
        MakersMainFragmentTest.touch(root(main(1000, 0)), R.id.iv_invite_member_module_maker);
        toast("可发放礼品券数量为0，不可分享");
        assertEquals(null, next());
    }
}
