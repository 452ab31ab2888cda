// Stand-in for the maker's Umeng share wrapper (moncity.umengcenter.share.view): a custom platform chooser;
// the stand-in always uses its own list dialog.
package moncity.umengcenter.share.view;

public interface IShareUi {
}
