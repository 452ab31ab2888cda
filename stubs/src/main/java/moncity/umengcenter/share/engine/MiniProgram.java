// Stand-in for the maker's Umeng share wrapper (moncity.umengcenter.share.engine): a WeChat mini-program card.
package moncity.umengcenter.share.engine;

public class MiniProgram {
    private String path;
    private String miniProgramCode;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMiniProgramCode(String miniProgramCode) {
        this.miniProgramCode = miniProgramCode;
    }
}
