// Stand-in for the maker's Umeng share wrapper (moncity.umengcenter.share.engine): the same mini-program
// card as MiniProgram, under the name that ShareInfo takes.
package moncity.umengcenter.share.engine;

public class MiniProgramShareContent extends MiniProgram {
    public void setMiniProgramId(String id) {
        setMiniProgramCode(id);
    }
}
