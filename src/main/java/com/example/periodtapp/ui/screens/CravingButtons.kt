/*
 * Renders every CravingType as a peach circular button in a flow row, so several cravings can be
 * chosen. Buttons found in the view model's selectedCravings are highlighted, and each tap goes to
 * toggleCraving.
 */
package com.example.periodtapp.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.example.periodtapp.db.CravingType
import com.example.periodtapp.db.prettyName
import com.example.periodtapp.ui.ViewModels.LogViewModel
import com.example.periodtapp.ui.theme.Peach
import com.example.periodtapp.ui.theme.Peach800

internal class CravingButtons(
    private val viewModel: LogViewModel
){
    @Composable
    fun FlowRowScope.Content(){
        CravingType.values().forEach { type ->
            val label = prettyName(type)
            // Checked again for each craving every time Content runs, so the highlight matches
            // whatever the collection holds at that moment.
            val isSelected = type in viewModel.selectedCravings
            CircularLogButton(
                label = label,
                isSelected = isSelected,
                containerColor = Peach800,
                selectedColor = Peach,
                iconRes = type.iconRes,
                onClick = {
                    viewModel.toggleCraving(type)
                }
            )
        }
    }
}
