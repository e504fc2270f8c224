// Stand-in for the Aliyun player type returned by AliPlayerFactory.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
