/*
 * Shows each SymptomType as a green circular button in a flow row, so several symptoms can be
 * marked. The selection is read from the view model's selectedSymptoms, and every tap goes to
 * toggleSymptom.
 */
package com.example.periodtapp.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.example.periodtapp.db.SymptomType
import com.example.periodtapp.db.prettyName
import com.example.periodtapp.ui.ViewModels.LogViewModel
import com.example.periodtapp.ui.theme.Matcha300
import com.example.periodtapp.ui.theme.Matcha800

internal class SymptomButtons(
    private val viewModel: LogViewModel
){
    @Composable
    fun FlowRowScope.Content(){
        SymptomType.values().forEach { type ->
            val label = prettyName(type)
            // Checked for each symptom every time Content runs, so a toggled symptom shows its new
            // state the next time this block is composed.
            val isSelected = type in viewModel.selectedSymptoms
            CircularLogButton(
                label = label,
                isSelected = isSelected,
                containerColor = Matcha800,
                selectedColor = Matcha300,
                iconRes = type.iconRes,
                onClick = {
                    viewModel.toggleSymptom(type)
                }
            )
        }
    }
}
