package cn.gundam.sdk.shell.open;

/**
 * Stand-in for the UC game SDK (see README): the game's id and screen orientation.
 */
public class ParamInfo {
    private int mGameId;
    private UCOrientation mOrientation;

    public int getGameId() {
        return mGameId;
    }

    public void setGameId(int gameId) {
        mGameId = gameId;
    }

    public void setOrientation(UCOrientation orientation) {
        mOrientation = orientation;
    }
}
