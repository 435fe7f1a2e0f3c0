/*
 * Entry point to the app's two navigation graphs, root for the primary pane and detailPane for the
 * detail pane, both singleton objects.
 */
package com.ramcosta.composedestinations.generated

import com.ramcosta.composedestinations.generated.navgraphs.DetailPaneGraph
import com.ramcosta.composedestinations.generated.navgraphs.RootGraph

public object NavGraphs {

    public val root: RootGraph = RootGraph

    public val detailPane: DetailPaneGraph = DetailPaneGraph
}
