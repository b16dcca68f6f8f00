/*
 * Implements the Unbinder returned for SortFragment. The constructor finds sort_recycler and
 * sort_fab in the inflated view and assigns them to the fragment's fields, failing if either view
 * is missing or has the wrong type. unbind clears both fields and the target, so a second call
 * throws IllegalStateException.
 */
package bizhi.haomm.tianfa.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bizhi.haomm.tianfa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    target.sortRecycler = Utils.findRequiredViewAsType(source, R.id.sort_recycler, "field 'sortRecycler'", RecyclerView.class);
    target.sortFab = Utils.findRequiredViewAsType(source, R.id.sort_fab, "field 'sortFab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    SortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortRecycler = null;
    target.sortFab = null;
  }
}
