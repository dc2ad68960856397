// Stand-in for AndroidAnnotations 3.3.2's org.androidannotations.api.view.HasViews: the same
// interface with a generic findViewById (same erasure as the jar's), so that SDK 35's final generic
// View.findViewById and Activity.findViewById implement it. Compiled ahead of the jar's copy.
package org.androidannotations.api.view;

import android.view.View;

public interface HasViews {

    <T extends View> T findViewById(int id);
}
