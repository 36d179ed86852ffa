/*
 * Places every measured placeable when invoked with a MeasureScope. Each placeable is passed to
 * PlaceableLayoutHelper.place in array order, together with its matching measurable, the current
 * layout direction, both alignment values and the placement spec.
 */
package app.ui.layout

import kotlin.Unit
import kotlin.Function1
import app.reader.DirectionOwner
import app.reader.MeasureScope
import app.reader.Placeable
import app.reader.Scheduler
import kotlin.jvm.internal.Lambda
import ui.compat.BookProgress
import app.ui.placement.PlacementSpec

class PlaceablesPlacer(
    val placeables: Array<Placeable>,
    val measurables: MutableList<*>,
    val layoutScope: DirectionOwner,
    val horizontalAlignment: BookProgress,
    val verticalAlignment: BookProgress,
    val placementSpec: PlacementSpec
) : Lambda<Unit>(1), Function1<MeasureScope, Unit> {
    override fun invoke(scope: MeasureScope): Unit {
        var index: Int = 0
        for (i in placeables)
            // The index pairs placeables[i] with measurables[i]. So measurables must hold at least
            // as many Scheduler elements as there are placeables.
            PlaceableLayoutHelper.place(scope, i, measurables[index++] as Scheduler, layoutScope.layoutDirection, horizontalAlignment.value, verticalAlignment.value, placementSpec)
        return Unit
    }

}
