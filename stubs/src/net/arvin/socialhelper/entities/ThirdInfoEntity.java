// Stand-in for the third-party (WeChat) identity that SocialHelper signs in with: plain fields, also read by Gson.
package net.arvin.socialhelper.entities;

public class ThirdInfoEntity {
    private String platform;
    private String unionId;
    private String openId;
    private String nickname;
    private String sex;
    private String avatar;
    private boolean synchronization;

    public ThirdInfoEntity() {
    }

    public ThirdInfoEntity(String platform, String unionId, String openId, String nickname, String sex, String avatar) {
        this.platform = platform;
        this.unionId = unionId;
        this.openId = openId;
        this.nickname = nickname;
        this.sex = sex;
        this.avatar = avatar;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSynchronization() {
        return synchronization;
    }

    public void setSynchronization(boolean synchronization) {
        this.synchronization = synchronization;
    }
}
