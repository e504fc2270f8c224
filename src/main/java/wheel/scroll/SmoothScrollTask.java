/*
 * Timer task that slows a fling on a WheelView one tick at a time. Each run moves totalScrollY by
 * a hundredth of the current velocity, pins it at either end when the wheel does not loop, slows
 * by 20 and sends message 1000. Once the speed is within 20, it cancels future runs and sends
 * 2000; both codes are ones WheelHandler handles.
 */
package wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 光滑滚动任务: 光滑滚动任务
 */
public final class SmoothScrollTask extends TimerTask {
    public float currentVelocity;
    public final float initialVelocity;
    public final WheelView wheelView;

    public SmoothScrollTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
        // Integer.MAX_VALUE marks that the first run has not yet clamped the velocity.
        this.currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (this.currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(this.initialVelocity) > 2000.0F) {
                if (this.initialVelocity > 0.0F) {
                    this.currentVelocity = 2000.0F;
                } else {
                    this.currentVelocity = -2000.0F;
                }
            } else {
                this.currentVelocity = this.initialVelocity;
            }
        }

        // Starting from 3500, the first run clamps to 2000 and moves 20 px. The speed then drops
        // by 20 per run, so the 100th run stops it.
        if (Math.abs(this.currentVelocity) >= 0.0F && Math.abs(this.currentVelocity) <= 20.0F) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        int velocityY = (int) ((this.currentVelocity / 100.0F));
        this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - velocityY);
        if (!this.wheelView.isLoop()) {
            float itemHeight = this.wheelView.getItemHeight();
            float topLimitY = -this.wheelView.getInitPosition() * itemHeight;
            float bottomLimitY = (float) (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;


            //滚动不循环的时候，滚动到边界停止
            double scrollY = (double) this.wheelView.getTotalScrollY();
            double halfItemHeight = (double) itemHeight * 0.25D;
            // Within a quarter item of an end, that end's limit is replaced by the position before
            // this tick, so below, a tick that moved toward it is undone.
            if (scrollY - halfItemHeight < (double) topLimitY) {
                topLimitY = this.wheelView.getTotalScrollY() + velocityY;
            } else if ((double) this.wheelView.getTotalScrollY() + halfItemHeight > (double) bottomLimitY) {
                bottomLimitY = this.wheelView.getTotalScrollY() + velocityY;
            }

            float bounceOffset;
            if (this.wheelView.getTotalScrollY() <= topLimitY) {
                // After a pin the speed becomes ±40, which the step below drops to ±20, so the
                // next run ends the fling.
                bounceOffset = 40.0F;
                this.wheelView.setTotalScrollY((int) topLimitY);
                this.currentVelocity = bounceOffset;
            } else if (this.wheelView.getTotalScrollY() >= bottomLimitY) {
                this.wheelView.setTotalScrollY((int) bottomLimitY);
                this.currentVelocity = -40.0F;
            }


        }

        if (this.currentVelocity < 0.0F) {
            this.currentVelocity += 20.0F;
        } else {
            this.currentVelocity -= 20.0F;
        }
        this.wheelView.getHandler().sendEmptyMessage(1000);
    }
}
