/*
 * Lets an implementer be asked to show a floor plan for given FloorPlanData.
 */
package com.weldavik.app.view.happenings

interface IHappeningCallback {
    fun showFloorPlan(data: FloorPlanData)
}
