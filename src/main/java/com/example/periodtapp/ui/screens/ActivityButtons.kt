/*
 * Draws one circular button per ActivityType in a flow row, in enum declaration order, as a
 * multi-select picker. Each tap is passed to LogViewModel.toggleActivity, and the view model's
 * selectedActivities decides which buttons show as highlighted.
 */
package com.example.periodtapp.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.example.periodtapp.db.ActivityType
import com.example.periodtapp.db.prettyName
import com.example.periodtapp.ui.ViewModels.LogViewModel
import com.example.periodtapp.ui.theme.Yellow
import com.example.periodtapp.ui.theme.Yellow800

internal class ActivityButtons(
    private val viewModel: LogViewModel
){
    @Composable
    fun FlowRowScope.Content(){
        ActivityType.values().forEach { type ->
            val label = prettyName(type)
            // A membership test rather than an equality check, so any number of activities can be
            // highlighted at the same time.
            val isSelected = type in viewModel.selectedActivities
            CircularLogButton(
                label = label,
                isSelected = isSelected,
                containerColor = Yellow800,
                selectedColor = Yellow,
                iconRes = type.iconRes,
                onClick = {
                    viewModel.toggleActivity(type)
                }
            )
        }
    }
}
