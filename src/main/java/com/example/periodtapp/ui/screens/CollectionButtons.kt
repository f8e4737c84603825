/*
 * Draws one circular button per CollectionMethod in a flow row as a single-choice picker. The
 * current choice comes from the State handed in by the caller, and a tap only reports the method
 * to LogViewModel, so the highlight moves only when that State is updated.
 */
package com.example.periodtapp.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.example.periodtapp.db.CollectionMethod
import com.example.periodtapp.db.prettyName
import com.example.periodtapp.ui.ViewModels.LogViewModel
import com.example.periodtapp.ui.theme.SummerSky100
import com.example.periodtapp.ui.theme.SummerSky700

internal class CollectionButtons(
    private val viewModel: LogViewModel,
    private val selectedCollection: State<CollectionMethod>
){
    @Composable
    fun FlowRowScope.Content(){
        CollectionMethod.values().forEach { method ->
            val label = prettyName(method)
            // Equality against a single value, so at most one button is highlighted at a time.
            val isSelected = selectedCollection.value == method
            CircularLogButton(
                label = label,
                isSelected = isSelected,
                containerColor = SummerSky700,
                selectedColor = SummerSky100,
                iconRes = method.iconRes,
                onClick = {
                    viewModel.onCollectionSelected(method)
                }
            )
        }
    }
}
