/*
 * Builds a single-choice discharge picker in a flow row. Every DischargeType except NONE gets a
 * button, the highlighted one is the type equal to the State supplied by the caller, and taps are
 * reported to LogViewModel through onDischargeSelected.
 */
package com.example.periodtapp.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.example.periodtapp.db.DischargeType
import com.example.periodtapp.db.prettyName
import com.example.periodtapp.ui.ViewModels.LogViewModel
import com.example.periodtapp.ui.theme.SummerSky100
import com.example.periodtapp.ui.theme.SummerSky700

internal class DischargeButtons(
    private val viewModel: LogViewModel,
    private val selectedDischarge: State<DischargeType>
) {
    @Composable
    fun FlowRowScope.Content(){
        // Buttons appear in the enum's declaration order.
        DischargeType.values()
            .forEach { type ->
                // NONE gets no button of its own
                if (type != DischargeType.NONE) {
                    // NONE has no button, so when NONE is the selected value no button is
                    // highlighted, and no tap here can choose NONE.
                    val label = prettyName(type)
                    val isSelected = selectedDischarge.value == type
                    CircularLogButton(
                        label = label,
                        isSelected = isSelected,
                        containerColor = SummerSky700,
                        selectedColor = SummerSky100,
                        iconRes = type.iconRes,
                        onClick = {
                            viewModel.onDischargeSelected(type)
                        }
                    )
                }
            }
    }
}
