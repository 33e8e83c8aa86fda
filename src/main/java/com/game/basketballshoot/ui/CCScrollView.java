/*
 * Turns touch drags into a two-axis scroll position with inertia and an elastic overscroll band,
 * keeping positions and velocities as 16.16 fixed-point ints. On down, onTouchEvent records the
 * touch point. Each move feeds the pixel delta to calculateSlideInc, which builds a capped
 * per-frame velocity, and to calculateSlidingVal, which moves the position directly. After
 * release, onUpdate, called once per frame, lets scrollHorizontal and scrollVertical coast,
 * decelerate and spring back out of the band. init must run first to set the mode and the touch
 * rectangle.
 */
package com.game.basketballshoot.ui;

import com.game.basketballshoot.input.CCTouchEvent;
import com.game.basketballshoot.input.ITouch;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.math.MathUtils;

public class CCScrollView implements ITouch {
    /**
     * Quarter turn: the depth inside the overscroll band is mapped onto 0..PI_2, so sin and its
     * complement shape the spring push.
     */
    public static final float PI_2 = (float) (Math.PI / 2.0f);

    /**
     * Bit flags for mViewScrollMode, and both may be set. The mode affects click detection and
     * axis locking, not which axes move.
     */
    public static final int HScrollEnable = 0x01;
    public static final int VScrollEnable = 0x02;

    /**
     * Last touch point in whole pixels. Each move measures from it and then overwrites it, so
     * deltas are per event, not from the drag start.
     */
    public CCPoint mFirstPos = new CCPoint();
    public CCPoint mEndPos = new CCPoint();

    /**
     * True from down until up. While it is set, moves scroll the view and onUpdate does nothing.
     */
    public boolean mIsReleaseTouch;
    /**
     * Set once a single move on that axis reaches ViewScrollShakeRange. Cleared on down and read
     * on up to tell a click from a drag.
     */
    public boolean mIsScrollX;
    public boolean mIsScrollY;

    public int mViewScrollMode;
    // left of viewport
    public int mViewXLeft;
    // right of viewport
    public int mViewXRight;
    /**
     * Overscroll allowed past mViewXLeft and mViewXRight in pixels, so the hard limits are left -
     * offset and right + offset. Zero freezes horizontal movement both during drags and in
     * onUpdate.
     */
    public int mViewXLimitOffset;
    // top of viewport
    public int mViewYTop;
    // bottom of viewport
    public int mViewYBottom;
    /**
     * Same as mViewXLimitOffset for the vertical axis; zero freezes vertical movement.
     */
    public int mViewYLimitOffset;
    // current pos of horizontal in viewport
    // coordinate system is origin in viewing area's left-top, and right positive
    // direction
    public int mViewXVal;
    // current pos of vertical in viewport
    // coordinate system is origin in viewing area's left-top, and down positive
    // direction
    public int mViewYVal;

    /**
     * Velocity in 16.16 pixels, added to the position once per onUpdate call, so it is per frame
     * and not scaled by dt.
     */
    public int mViewXInc;
    public int mViewYInc;
    /**
     * Deceleration in 16.16 pixels, multiplied by dt before it is taken from the velocity.
     */
    public int mViewSlidingResistance;

    public class CCRect {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /**
     * Touch-accept rectangle in screen coordinates. A down outside it returns false but still sets
     * mIsReleaseTouch.
     */
    public CCRect mViewRc = new CCRect();

    public class CCPoint {
        public int x = 0;
        public int y = 0;
    }

    /**
     * Receives clickUpOnView; null means clicks are ignored.
     */
    public IScrollViewListenner mListenner = null;

    /**
     * Defaults give both axes a range from -150 to 0 pixels, a 50-pixel overscroll band and a
     * deceleration of 30 pixels (30 << 16) per unit of dt.
     */
    public CCScrollView() {
        // 当上下左右到达限定时
        // 拖动画面触发所产生的位移偏移量
        // 依据图片的大小而定
        setScrollVertical(-150, 0);
        setScrollHorizontal(-150, 0);
        // 当上下左右到达限定时
        // 画面偏移后会进行反向弹回至限定的左上角
        // 此偏移量就是当到达相应的限定时
        // 最多偏移多少才会被拉回到限定处的左上角
        setScrollLimit(50, 50);
        // 过渡效果的阻尼值大小
        setSlidingResistance((0x01 << 16) * 30);
    }

    /**
     * Zeroes position, velocity and flags, and makes the whole app screen the touch rectangle.
     * Ranges, overscroll and resistance from the constructor or setters are kept.
     */
    public final void init(int viewScrollMode) {
        mViewScrollMode = viewScrollMode;
        mViewXVal = 0;
        mViewYVal = 0;
        mViewXInc = 0;
        mViewYInc = 0;
        mIsReleaseTouch = false;
        mIsScrollX = false;
        mIsScrollY = false;
        this.setScrollViewRange(0, 0, Gbd.graphics.getAppWidth(),
                Gbd.graphics.getAppHeight());
    }

    /**
     * Action 0 is down, 2 is move and 1 is up. Returns true for a down inside mViewRc, for a
     * tracked move and for any other action; up always returns false.
     */
    @Override
    public boolean onTouchEvent(CCTouchEvent event) {
        boolean ret = false;
        float fx = event.x;
        float fy = event.y;
        switch (event.action) {
            case 0: { // down
                // The edges are inclusive, so a touch exactly on right or bottom counts as inside.
                ret = !((fx > this.mViewRc.right) || (fx < this.mViewRc.left)
                        || (fy > this.mViewRc.bottom) || (fy < this.mViewRc.top));
                mIsReleaseTouch = true;
                mFirstPos.x = (int) fx;
                mFirstPos.y = (int) fy;
                mViewXInc = 0;
                mViewYInc = 0;
                mIsScrollX = false;
                mIsScrollY = false;
            }
            break;
            case 2: { // move
                if (mIsReleaseTouch) {
                    mEndPos.x = (int) fx;
                    mEndPos.y = (int) fy;
                    // Pixel delta converted to 16.16, e.g. a 5-pixel drag right gives 327680.
                    int s_x = (mEndPos.x - mFirstPos.x) << 16;
                    int s_y = (mEndPos.y - mFirstPos.y) << 16;
                    calculateSlideInc(s_x, s_y);
                    // The drag moves the position directly; the velocity computed just before only
                    // matters after the finger lifts.
                    calculateSlidingVal(s_x, s_y);
                    mFirstPos.x = mEndPos.x;
                    mFirstPos.y = mEndPos.y;
                    ret = true;
                }
                break;
            }
            case 1: { // up
                // Clearing the flag is what lets onUpdate start the inertial scroll.
                mIsReleaseTouch = false;
                // 为跟随ScrollEnable事件用
                if (((mViewScrollMode & VScrollEnable) != 0)
                        && ((mViewScrollMode & HScrollEnable) != 0)) {
                    // 支援双向时候的判定
                    if (!mIsScrollX && !mIsScrollY) {
                        // 没有动过时才调用UP的事件，否则判定没有动过时不会dispatch到此
                        if (null != mListenner) {
                            mListenner.clickUpOnView(fx, fy);
                        }
                    }
                } else // 只支援单向时候的判定或者是双向时都没有支援
                {
                    // With one axis enabled, only that axis must have stayed still; with neither
                    // enabled, no click is sent.
                    if ((mViewScrollMode & VScrollEnable) != 0) {
                        if (!mIsScrollY) {
                            if (null != mListenner) {
                                mListenner.clickUpOnView(fx, fy);
                            }
                        }
                    } else if ((mViewScrollMode & HScrollEnable) != 0) {
                        if (!mIsScrollX) {
                            if (null != mListenner) {
                                mListenner.clickUpOnView(fx, fy);
                            }
                        }
                    }
                }
            }
            break;
            default:
                ret = true;
                break;
        }
        return ret;
    }

    /**
     * Deltas under the shake range (3 pixels, 196608) count as zero and zero that axis's velocity,
     * so pausing before lifting leaves no fling. Same-direction deltas accumulate, capped at 30
     * pixels: moves of 5, 10 and 20 pixels right give 5, 15, then 35 capped to 30.
     */
    private final void calculateSlideInc(int s_x, int s_y) {
        if (Math.abs(s_x) < ViewScrollShakeRange) {
            s_x = 0;
        }
        else {
            mIsScrollX = true;
        }
        if (Math.abs(s_y) < ViewScrollShakeRange) {
            s_y = 0;
        }
        else {
            mIsScrollY = true;
        }

        // A reversal resets the velocity to zero rather than to the new delta, so a change of
        // direction needs a second move to build speed.
        if (s_x == 0) {
            mViewXInc = 0;
        } else if (s_x > 0) {
            if (mViewXInc < 0) {
                mViewXInc = 0;
            } else {
                mViewXInc += s_x;
            }
        } else {
            if (mViewXInc > 0) {
                mViewXInc = 0;
            } else {
                mViewXInc += s_x;
            }
        }

        if (s_y == 0) {
            mViewYInc = 0;
        } else if (s_y > 0) {
            if (mViewYInc < 0) {
                mViewYInc = 0;
            } else {
                mViewYInc += s_y;
            }
        } else {
            if (mViewYInc > 0) {
                mViewYInc = 0;
            } else {
                mViewYInc += s_y;
            }
        }

        if (mViewXInc > 0) {
            if (mViewXInc >= ViewHScrollSpeed) {
                mViewXInc = ViewHScrollSpeed;
            }
        } else {
            if (mViewXInc <= -ViewHScrollSpeed) {
                mViewXInc = -ViewHScrollSpeed;
            }
        }
        if (mViewYInc > 0) {
            if (mViewYInc >= ViewVScrollSpeed) {
                mViewYInc = ViewVScrollSpeed;
            }
        } else {
            if (mViewYInc <= -ViewVScrollSpeed) {
                mViewYInc = -ViewVScrollSpeed;
            }
        }

        // With only horizontal scrolling, a mostly vertical flick becomes horizontal speed of the
        // same size, keeping the sign of X; an X of zero becomes positive.
        if (((mViewScrollMode & VScrollEnable) == 0)
                && ((mViewScrollMode & HScrollEnable) != 0)) {
            if ((Math.abs(mViewYInc) > Math.abs(mViewXInc))) {
                if (mViewXInc < 0) {
                    mViewXInc = -Math.abs(mViewYInc);
                } else {
                    mViewXInc = Math.abs(mViewYInc);
                }
            }
        }
        // Mirror rule for vertical-only mode: a mostly horizontal flick becomes vertical speed.
        if (((mViewScrollMode & HScrollEnable) == 0)
                && ((mViewScrollMode & VScrollEnable) != 0)) {
            if ((Math.abs(mViewYInc) < Math.abs(mViewXInc))) {
                if (mViewYInc < 0) {
                    mViewYInc = -Math.abs(mViewXInc);
                } else {
                    mViewYInc = Math.abs(mViewXInc);
                }
            }
        }
    }

    /**
     * Adds the raw delta to the position and clamps only at the hard limits, so a drag can enter
     * the overscroll band and onUpdate later springs it back. Only the limit on the side the delta
     * points toward is checked.
     */
    private final void calculateSlidingVal(int s_x, int s_y) {
        if (0 != mViewXLimitOffset) {
            mViewXVal += s_x;
            int c_vps_x = mViewXVal >> 16;
            if (s_x < 0) {
                if (c_vps_x <= (mViewXLeft - mViewXLimitOffset)) {
                    mViewXVal = (mViewXLeft - mViewXLimitOffset) << 16;
                }
            } else {
                if (c_vps_x >= (mViewXRight + mViewXLimitOffset)) {
                    mViewXVal = (mViewXRight + mViewXLimitOffset) << 16;
                }
            }
        }
        if (0 != mViewYLimitOffset) {
            mViewYVal += s_y;
            int c_vps_y = mViewYVal >> 16;
            if (s_y < 0) {
                if (c_vps_y <= (mViewYTop - mViewYLimitOffset)) {
                    mViewYVal = (mViewYTop - mViewYLimitOffset) << 16;
                }
            } else {
                if (c_vps_y >= (mViewYBottom + mViewYLimitOffset)) {
                    mViewYVal = (mViewYBottom + mViewYLimitOffset) << 16;
                }
            }
        }
    }

    /**
     * Runs only after release. Each axis is skipped when its overscroll offset is zero.
     */
    public final void onUpdate(float dt) {
        if (!mIsReleaseTouch) {
            if (0 != mViewXLimitOffset) {
                scrollHorizontal(dt);
            }
            if (0 != mViewYLimitOffset) {
                scrollVertical(dt);
            }
        }
    }

    /**
     * The speed is handled in three zones. Inside [mViewXLeft, mViewXRight] it decays linearly
     * toward zero, and in the left or right band a sine-shaped push drives the view back. The
     * speed is then added and the position is clamped to the hard limits.
     */
    private final void scrollHorizontal(float dt) {
        // Whole-pixel position, floored by the arithmetic shift.
        int c_vps_x = mViewXVal >> 16;
        if (c_vps_x < mViewXLeft) {
            // Reaching the hard limit while still moving out causes a bounce: the velocity flips
            // and the position is pinned to the limit.
            if (c_vps_x <= (mViewXLeft - mViewXLimitOffset)) {
                if (mViewXInc < 0) {
                    mViewXInc = -mViewXInc;
                    mViewXVal = (mViewXLeft - mViewXLimitOffset) << 16;
                    c_vps_x = mViewXLeft - mViewXLimitOffset;
                }
            }
            // idx runs from 0 at the hard limit to PI_2 at mViewXLeft. With left -150 and offset
            // 50, a position of -175 gives PI/4.
            float
                    idx = (PI_2 * (c_vps_x - (mViewXLeft - mViewXLimitOffset))
                    / mViewXLimitOffset);
            int push = 0;
            // Moving outward, the push grows toward the bound; moving back, it is largest at the
            // hard limit. With resistance 30 << 16, dt 1/60 and idx PI/4, push is about 231705,
            // roughly 3.5 pixels per frame.
            if (mViewXInc < 0) {
                // push is the resistance times a factor of up to 10, times dt, so the push can
                // reach ten times the in-range deceleration.
                push = (int) (mViewSlidingResistance
                        * (0f + 10f * MathUtils.sin(idx)) * dt);
            } else {
                push = (int) (mViewSlidingResistance
                        * (0f + 10f * MathUtils.sin(PI_2 - idx)) * dt);
            }
            // A returning (positive) velocity is replaced by the push each frame rather than
            // accumulated, so the spring-back speed depends only on depth.
            if (mViewXInc > 0) {
                mViewXInc = push;
            } else {
                mViewXInc += push;
            }
        } else if (c_vps_x > mViewXRight) {
            // Mirror of the left band: idx is 0 at the hard right limit and PI_2 at mViewXRight.
            if (c_vps_x >= (mViewXRight + mViewXLimitOffset)) {
                if (mViewXInc > 0) {
                    mViewXInc = -mViewXInc;
                    mViewXVal = (mViewXRight + mViewXLimitOffset) << 16;
                    c_vps_x = mViewXRight + mViewXLimitOffset;
                }
            }
            float idx = (PI_2 * (mViewXRight + mViewXLimitOffset - c_vps_x)
                    / mViewXLimitOffset);
            int push = 0;
            if (mViewXInc > 0) {
                push = (int) (mViewSlidingResistance
                        * (0f + 10f * MathUtils.sin(idx)) * dt);
            } else {
                push = (int) (mViewSlidingResistance
                        * (0f + 10f * MathUtils.sin(PI_2 - idx)) * dt);
            }
            // An outward (positive) speed is reduced by the push, and an inward speed is set to
            // -push.
            if (mViewXInc > 0) {
                mViewXInc -= push;
            } else {
                mViewXInc = -push;
            }
        } else {
            // The speed loses resistance*dt per update and stops at zero without changing sign.
            // With 30 << 16 and dt 1/60 that is 32768, half a pixel, so a 30-pixel speed stops
            // after 60 updates.
            if (mViewXInc < 0) {
                mViewXInc += (mViewSlidingResistance) * dt;
                if (mViewXInc > 0) {
                    mViewXInc = 0;
                }
            } else if (mViewXInc > 0) {
                mViewXInc -= (mViewSlidingResistance) * dt;
                if (mViewXInc < 0) {
                    mViewXInc = 0;
                }
            }
        }
        // Final step and clamp, so a large speed can never carry the position beyond left - offset
        // or right + offset.
        mViewXVal += mViewXInc;
        if (mViewXVal >> 16 > (mViewXRight + mViewXLimitOffset)) {
            mViewXVal = (mViewXRight + mViewXLimitOffset) << 16;
        } else if (mViewXVal >> 16 < (mViewXLeft - mViewXLimitOffset)) {
            mViewXVal = (mViewXLeft - mViewXLimitOffset) << 16;
        }
    }

    /**
     * Same zones, bounce and spring as scrollHorizontal, using mViewYTop, mViewYBottom and
     * mViewYLimitOffset.
     */
    private final void scrollVertical(float dt) {
        int c_vps_y = mViewYVal >> 16;
        if (c_vps_y < mViewYTop) {
            if (c_vps_y <= (mViewYTop - mViewYLimitOffset)) {
                if (mViewYInc < 0) {
                    mViewYInc = -mViewYInc;
                    mViewYVal = (mViewYTop - mViewYLimitOffset) << 16;
                    c_vps_y = mViewYTop - mViewYLimitOffset;
                }
            }
            float idx = (PI_2 * (c_vps_y - (mViewYTop - mViewYLimitOffset))
                    / mViewYLimitOffset);
            int push = 0;
            if (mViewYInc < 0) {
                push = (int) (mViewSlidingResistance
                        * (0f + 10f * MathUtils.sin(idx)) * dt);
            } else {
                push = (int) (mViewSlidingResistance
                        * (0f + 10f * MathUtils.sin(PI_2 - idx)) * dt);
            }
            if (mViewYInc > 0) {
                mViewYInc = push;
            } else {
                mViewYInc += push;
            }
        }
        else if (c_vps_y > mViewYBottom) {
            if (c_vps_y >= (mViewYBottom + mViewYLimitOffset)) {
                if (mViewYInc > 0) {
                    mViewYInc = -mViewYInc;
                    mViewYVal = (mViewYBottom + mViewYLimitOffset) << 16;
                    c_vps_y = mViewYBottom + mViewYLimitOffset;
                }
            }
            float idx = (PI_2 * (mViewYBottom + mViewYLimitOffset - c_vps_y)
                    / mViewYLimitOffset);
            int push = 0;
            if (mViewYInc > 0) {
                push = (int) (mViewSlidingResistance
                        * (0f + 10f * MathUtils.sin(idx)) * dt);
            } else {
                push = (int) (mViewSlidingResistance
                        * (0f + 10f * MathUtils.sin(PI_2 - idx)) * dt);
            }
            if (mViewYInc > 0) {
                mViewYInc -= push;
            } else {
                mViewYInc = -push;
            }
        } else {
            if (mViewYInc < 0) {
                mViewYInc += (mViewSlidingResistance) * dt;
                if (mViewYInc > 0) {
                    mViewYInc = 0;
                }
            } else if (mViewYInc > 0) {
                mViewYInc -= (mViewSlidingResistance) * dt;
                if (mViewYInc < 0) {
                    mViewYInc = 0;
                }
            }
        }
        mViewYVal += mViewYInc;
        if ((mViewYVal >> 16) > (mViewYBottom + mViewYLimitOffset)) {
            mViewYVal = (mViewYBottom + mViewYLimitOffset) << 16;
        } else if ((mViewYVal >> 16) < (mViewYTop - mViewYLimitOffset)) {
            mViewYVal = (mViewYTop - mViewYLimitOffset) << 16;
        }
    }

    /**
     * Sets only the touch-accept rectangle, not the scroll range.
     */
    public final void setScrollViewRange(int left, int top, int right,
                                         int bottom) {
        mViewRc.left = left;
        mViewRc.top = top;
        mViewRc.right = right;
        mViewRc.bottom = bottom;
    }

    public final void setScrollViewListenner(IScrollViewListenner listener) {
        mListenner = listener;
    }

    /*
     * l : left r : right
     */
    public final void setScrollHorizontal(int l, int r) {
        mViewXLeft = l;
        mViewXRight = r;
    }

    /*
     * t : top b : bottom
     */
    public final void setScrollVertical(int t, int b) {
        mViewYTop = t;
        mViewYBottom = b;
    }

    /**
     * Overscroll band per axis in pixels; zero stops that axis from moving at all.
     */
    public final void setScrollLimit(int x, int y) {
        mViewXLimitOffset = x;
        mViewYLimitOffset = y;
    }

    /**
     * Expects a 16.16 value; the constructor passes 30 pixels.
     */
    public final void setSlidingResistance(int val) {
        mViewSlidingResistance = val;
    }

    public final int getViewLeft() {
        return mViewXLeft;
    }

    public final int getViewRight() {
        return mViewXRight;
    }

    public final int getViewTop() {
        return mViewYTop;
    }

    public final int getViewBottom() {
        return mViewYBottom;
    }

    /**
     * The arithmetic shift floors, so -1.5 pixels (-98304) reads as -2.
     */
    public final int getViewXVal() {
        return mViewXVal >> 16;
    }

    public final int getViewYVal() {
        return mViewYVal >> 16;
    }

    /**
     * Per-frame velocity cap of 30 pixels in 16.16, applied in calculateSlideInc.
     */
    public static final int ViewHScrollSpeed = (0x01 << 16) * 30;
    public static final int ViewVScrollSpeed = (0x01 << 16) * 30;
    /*
     * vector treat as a click when moving is less than the value
     */
    public static final int ViewScrollShakeRange = (0x01 << 20) * 3 / 16;
}
