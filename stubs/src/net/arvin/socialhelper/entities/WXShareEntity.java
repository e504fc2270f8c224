// Stand-in for a WeChat share request: a web page for a chat (session) or for Moments (timeline).
package net.arvin.socialhelper.entities;

public class WXShareEntity extends ShareEntity {
    public static final int TYPE_WX_SESSION = 1;
    public static final int TYPE_WX_TIMELINE = 2;

    private WXShareEntity(int type) {
        super(type);
    }

    public static ShareEntity createWebPageInfo(boolean isTimeLine, String webUrl, String imgPath, String title, String summary) {
        WXShareEntity entity = new WXShareEntity(isTimeLine ? TYPE_WX_TIMELINE : TYPE_WX_SESSION);
        entity.params.putString("webUrl", webUrl);
        entity.params.putString("imgPath", imgPath);
        entity.params.putString("title", title);
        entity.params.putString("summary", summary);
        return entity;
    }
}
